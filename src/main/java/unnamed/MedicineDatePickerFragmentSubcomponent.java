package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for MedicineDatePickerFragment, with its factory.
 */
public interface MedicineDatePickerFragmentSubcomponent extends AndroidInjector<MedicineDatePickerFragment> {

    interface Factory extends AndroidInjector.Factory<MedicineDatePickerFragment> {
    }
}
