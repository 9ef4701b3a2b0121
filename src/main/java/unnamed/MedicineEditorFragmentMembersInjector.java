package unnamed;

/**
 * Sets MedicineEditorFragment's purchase status and navigation, which it hands to its presenter.
 */
public final class MedicineEditorFragmentMembersInjector {

    public static void injectSchedulerBridge(MedicineEditorFragment instance, SecondaryScheduler value) {
        instance.viewBinder = value;
    }

    public static void injectTaskRunner(MedicineEditorFragment instance, DateScheduler value) {
        instance.navigator = value;
    }
}
