/*
 * Builds the two notification objects: a system notification service over the context, the
 * resource provider and a new Gson instance, and the notification settings over that service.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import velbetra.pillstime.data.OSNotificationService;

/**
 * Provides the system notification service and the app's notification settings.
 */
public class CoreModule {

    public AlarmScheduler provideAlarmScheduler(Context context, ResourceProvider resourceProvider) {
        return new OSNotificationService(context, resourceProvider, new Gson());
    }

    /**
     * The settings object is built from the alarm scheduler passed in, along with the context and
     * the stored settings.
     */
    public NotificationSettings provideNotificationScheduler(Context context, AlarmScheduler alarmScheduler,
                                                             SettingsPreferences settings, RingtoneProvider ringtones) {
        return new NotificationService(context, alarmScheduler, settings);
    }
}
