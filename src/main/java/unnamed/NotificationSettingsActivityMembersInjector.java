/*
 * Writes the given presenter straight into the activity's public presenter field. Nothing else on
 * the activity is touched, so it keeps whichever instance the caller passes.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsPresenter;

/**
 * Sets NotificationSettingsActivity's presenter.
 */
public final class NotificationSettingsActivityMembersInjector {

    public static void injectPresenter(NotificationSettingsActivity instance, NotificationSettingsPresenter value) {
        instance.presenter = value;
    }
}
