/*
 * Sets the DateScheduler on ScheduleFragment's prefs field.
 */
package unnamed;

/**
 * Sets ScheduleFragment's purchase status.
 */
public final class ScheduleFragmentMembersInjector {

    public static void injectTaskRunner(ScheduleFragment instance, DateScheduler value) {
        instance.prefs = value;
    }
}
