/*
 * Static setters that write two injected values straight into public fields of a
 * DoctorPickerFragment.
 */
package unnamed;

/**
 * Sets DoctorPickerFragment's purchase status and navigation.
 */
public final class DoctorPickerFragmentMembersInjector {

    public static void injectTaskRunner(DoctorPickerFragment instance, DateScheduler value) {
        // The DateScheduler is stored in the field named billing.
        instance.billing = value;
    }

    public static void injectSchedulerBridge(DoctorPickerFragment instance, SecondaryScheduler value) {
        instance.schedulerBridge = value;
    }
}
