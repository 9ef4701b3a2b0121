/*
 * Assigns a given NotificationSettings to a BootCompletionReceiver's notifier field from outside
 * that receiver.
 */
package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.BootCompletionReceiver;

public final class BootCompletionReceiverInjector implements TypedMarker<BootCompletionReceiver> {

    public static void injectDependency(BootCompletionReceiver instance, NotificationSettings dependency) {
        instance.notifier = dependency;
    }
}
