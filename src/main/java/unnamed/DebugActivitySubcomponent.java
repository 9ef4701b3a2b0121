package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.debug.DebugActivity;

/**
 * The app component's injector for DebugActivity, with its factory.
 */
public interface DebugActivitySubcomponent extends AndroidInjector<DebugActivity> {

    interface Factory extends AndroidInjector.Factory<DebugActivity> {
    }
}
