package unnamed;

import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsPresenter;

public class NotificationSettingsPresenterFactory {

    public static NotificationSettingsPresenter createPresenter(final NotificationSettingsActivity activity, NotificationType type, NotificationSettings notificationSettings,
                                                                final RingtoneController ringtoneController, final SecondaryScheduler secondaryScheduler) {
        // The presenter is looked up by class through the activity's model store; the anonymous
        // factory below builds a new one when asked.
        return new PresenterProvider(activity.getModelStore(),
                new PresenterFactory<NotificationSettingsPresenter>(activity) {
                    @Override
                    public NotificationSettingsPresenter create(SavedState state) {
                        NotificationSettingsPresenter presenter =
                                new NotificationSettingsPresenter(secondaryScheduler,new RingtoneRepository(ringtoneController),type,notificationSettings);
                        // Saved state is applied before the presenter is returned, so callers get
                        // the restored values.
                        presenter.restoreState(state);
                        return presenter;
                    }
                }).get(NotificationSettingsPresenter.class);
    }
}
