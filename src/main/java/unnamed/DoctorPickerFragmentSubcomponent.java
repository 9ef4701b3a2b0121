package unnamed;

/**
 * The app component's injector for DoctorPickerFragment, with its factory.
 */
public interface DoctorPickerFragmentSubcomponent extends Injector<DoctorPickerFragment> {

    interface Factory extends Injector.Factory<DoctorPickerFragment> {
    }
}
