/*
 * Stateless helper that stores the given NotificationSettings in the service's notifier field.
 */
package unnamed;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;

public final class NotificationJobServiceInjector implements TypedMarker<NotificationJobService> {

    public static void injectDependency(final NotificationJobService instance, final NotificationSettings ns) {
        instance.notifier = ns;
    }
}
