package unnamed;

import velbetra.pillstime._logic.Activities.LaunchActivity;

/**
 * The app component's injector for LaunchActivity, with its factory.
 */
public interface LaunchActivitySubcomponent extends Injector<LaunchActivity> {

    interface Factory extends Injector.Factory<LaunchActivity> {
    }
}
