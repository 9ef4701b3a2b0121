package unnamed;

/**
 * The app component's injector for MedicineDatePickerFragment, with its factory.
 */
public interface MedicineDatePickerFragmentSubcomponent extends Injector<MedicineDatePickerFragment> {

    interface Factory extends Injector.Factory<MedicineDatePickerFragment> {
    }
}
