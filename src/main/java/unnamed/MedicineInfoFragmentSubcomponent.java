package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for MedicineInfoFragment, with its factory.
 */
public interface MedicineInfoFragmentSubcomponent extends AndroidInjector<MedicineInfoFragment> {

    interface Factory extends AndroidInjector.Factory<MedicineInfoFragment> {
    }
}
