/*
 * Each static method stores one dependency directly into the matching LaunchActivity field, with
 * no checks, so a null is stored as is.
 */
package unnamed;

import velbetra.pillstime._logic.Activities.LaunchActivity;

/**
 * Sets LaunchActivity's navigation, onboarding flags and purchase status.
 */
public final class LaunchActivityMembersInjector {

    public static void injectSchedulerBridge(LaunchActivity instance, SecondaryScheduler value) {
        instance.schedulerBridge = value;
    }

    public static void injectRepository(LaunchActivity instance, PanelController value) {
        instance.repository = value;
    }

    public static void injectTaskRunner(LaunchActivity instance, DateScheduler value) {
        instance.taskRunner = value;
    }
}
