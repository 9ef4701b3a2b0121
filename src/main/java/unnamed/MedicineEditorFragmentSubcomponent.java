package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for MedicineEditorFragment, with its factory.
 */
public interface MedicineEditorFragmentSubcomponent extends AndroidInjector<MedicineEditorFragment> {

    interface Factory extends AndroidInjector.Factory<MedicineEditorFragment> {
    }
}
