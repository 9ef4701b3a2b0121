package unnamed;

import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;

/**
 * The app component's injector for NotificationSettingsActivity, with its factory.
 */
public interface NotificationSettingsActivitySubcomponent extends Injector<NotificationSettingsActivity> {

    interface Factory extends Injector.Factory<NotificationSettingsActivity> {
    }
}
