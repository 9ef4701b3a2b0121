/*
 * Static helper that writes the given NotificationSettings into a PowerConnectionReceiver's
 * notifier field.
 */
package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;

public final class PowerConnectionReceiverInjector implements TypedMarker<PowerConnectionReceiver> {
    public static void injectDependency(PowerConnectionReceiver instance, NotificationSettings notifier) {
        instance.notifier = notifier;
    }
}
