package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Activities.MainActivity;

/**
 * The app component's injector for MainActivity, with its factory.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
