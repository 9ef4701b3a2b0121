/*
 * Its single setter assigns the given value to the receiver's public notifier field and does
 * nothing else.
 */
package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;

/**
 * Sets NotificationReceiver's notification settings.
 */
public final class NotificationReceiverMembersInjector {

    public static void injectNotificationScheduler(NotificationReceiver instance, NotificationSettings value) {
        instance.notifier = value;
    }
}
