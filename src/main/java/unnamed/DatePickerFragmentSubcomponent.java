package unnamed;

/**
 * The app component's injector for DatePickerFragment, with its factory.
 */
public interface DatePickerFragmentSubcomponent extends Injector<DatePickerFragment> {

    interface Factory extends Injector.Factory<DatePickerFragment> {
    }
}
