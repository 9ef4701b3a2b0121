/*
 * Sets the application's notificationScheduler field to the given NotificationSettings, and does
 * nothing else.
 */
package unnamed;

import velbetra.pillstime._logic.PillsTimeApp;

public final class PillsTimeAppMembersInjector implements TypedMarker<PillsTimeApp> {
    public static void injectAppDependency(PillsTimeApp instance, NotificationSettings appDependency) {
        instance.notificationScheduler = appDependency;
    }
}
