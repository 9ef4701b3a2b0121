package unnamed;

import velbetra.pillstime._logic.Activities.MainActivity;

/**
 * The app component's injector for MainActivity, with its factory.
 */
public interface MainActivitySubcomponent extends Injector<MainActivity> {

    interface Factory extends Injector.Factory<MainActivity> {
    }
}
