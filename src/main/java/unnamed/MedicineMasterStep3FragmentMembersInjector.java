/*
 * Static setters that put a DateScheduler and a SecondaryScheduler into the fragment's public
 * fields; each one only assigns.
 */
package unnamed;

/**
 * Sets MedicineMasterStep3Fragment's purchase status and navigation.
 */
public final class MedicineMasterStep3FragmentMembersInjector {

    public static void injectTaskRunner(MedicineMasterStep3Fragment instance, DateScheduler value) {
        instance.taskRunner = value;
    }

    public static void injectSchedulerBridge(MedicineMasterStep3Fragment instance, SecondaryScheduler value) {
        instance.schedulerBridge = value;
    }
}
