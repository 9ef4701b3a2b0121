/*
 * Sets a TimeChangeReceiver's notifier field directly to the given NotificationSettings.
 */
package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.TimeChangeReceiver;

public final class TimeChangeReceiverInjector implements TypedMarker<TimeChangeReceiver> {
  public static void injectNotifier(TimeChangeReceiver instance, NotificationSettings notifier) {
    instance.notifier = notifier;
  }
}
