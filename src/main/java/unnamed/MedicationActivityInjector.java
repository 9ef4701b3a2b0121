/*
 * Static setters that assign the two dependencies of a MedicationActivity straight to its fields;
 * each only stores the given object, with no checks.
 */
package unnamed;

import velbetra.pillstime._logic.Medication.MedicationActivity;

public final class MedicationActivityInjector implements TypedMarker<MedicationActivity> {
  public static void injectIntakeRepository(MedicationActivity instance,
      NotificationSettings intakeRepository) {
    instance.intakeRepository = intakeRepository;
  }

  public static void injectAdConfig(MedicationActivity instance, DateScheduler adConfig) {
    instance.adConfig = adConfig;
  }
}
