package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for DoctorPickerFragment, with its factory.
 */
public interface DoctorPickerFragmentSubcomponent extends AndroidInjector<DoctorPickerFragment> {

    interface Factory extends AndroidInjector.Factory<DoctorPickerFragment> {
    }
}
