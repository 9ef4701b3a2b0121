package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app component's injector for ScheduleFragment, with its factory.
 */
public interface ScheduleFragmentSubcomponent extends AndroidInjector<ScheduleFragment> {

    interface Factory extends AndroidInjector.Factory<ScheduleFragment> {
    }
}
