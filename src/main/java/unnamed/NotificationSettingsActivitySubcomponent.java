package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;

/**
 * The app component's injector for NotificationSettingsActivity, with its factory.
 */
public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {

    interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {
    }
}
