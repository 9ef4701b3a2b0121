/*
 * Writes the given presenter straight into the activity's public presenter field, replacing any
 * earlier value.
 */
package unnamed;

import velbetra.pillstime.presentation.debug.DebugActivity;
import velbetra.pillstime.presentation.debug.DebugPresenter;

/**
 * Sets DebugActivity's presenter.
 */
public final class DebugActivityMembersInjector {

    public static void injectPresenter(DebugActivity instance, DebugPresenter value) {
        instance.presenter = value;
    }
}
