/*
 * Forwards all four dependencies to CoreModule's notification settings method and passes the
 * result through Dagger's not-null check, so a null from the module fails here instead of reaching
 * callers.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;


/**
 * Provides CoreModule's notification settings.
 */
public final class CoreModuleNotificationSchedulerFactory {

    public static NotificationSettings provideNotificationScheduler(CoreModule module, Context context, AlarmScheduler alarmScheduler, SettingsPreferences settings, RingtoneProvider ringtones) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationScheduler(context, alarmScheduler, settings, ringtones));
    }
}
