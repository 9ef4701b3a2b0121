package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.PowerConnectionReceiver;

public final class PowerConnectionReceiverInjector implements MembersInjector<PowerConnectionReceiver> {
    /**
     * Assigns notifier to the receiver's field as given, with no null check.
     */
    public static void injectDependency(PowerConnectionReceiver instance, NotificationService notifier) {
        instance.notifier = notifier;
    }
}
