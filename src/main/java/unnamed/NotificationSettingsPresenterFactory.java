package unnamed;

import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsPresenter;

public class NotificationSettingsPresenterFactory {

    /**
     * The presenter is kept in the activity's ViewModel store and gets its saved state there
     * (MvpActivity), so it is only built here.
     */
    public static NotificationSettingsPresenter newInstance(final NotificationSettingsActivity activity, final RingtoneProvider ringtones,
                                                            final NotificationSettings notificationSettings, final ResourceProvider resources,
                                                            final SecondaryScheduler secondaryScheduler) {
        return new NotificationSettingsPresenter(secondaryScheduler, new NotificationSettingsMapper(resources), ringtones, notificationSettings);
    }
}
