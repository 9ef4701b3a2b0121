package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for DatePickerFragment, with its factory.
 */
public interface DatePickerFragmentSubcomponent extends AndroidInjector<DatePickerFragment> {

    interface Factory extends AndroidInjector.Factory<DatePickerFragment> {
    }
}
