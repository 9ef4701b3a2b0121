package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Activities.LaunchActivity;

/**
 * The app component's injector for LaunchActivity, with its factory.
 */
public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {

    interface Factory extends AndroidInjector.Factory<LaunchActivity> {
    }
}
