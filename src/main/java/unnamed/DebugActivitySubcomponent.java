package unnamed;

import velbetra.pillstime.presentation.debug.DebugActivity;

/**
 * The app component's injector for DebugActivity, with its factory.
 */
public interface DebugActivitySubcomponent extends Injector<DebugActivity> {

    interface Factory extends Injector.Factory<DebugActivity> {
    }
}
