package unnamed;

import velbetra.pillstime._logic.Medication.MedicationActivity;

/**
 * The app component's injector for MedicationActivity, with its factory.
 */
public interface MedicationActivitySubcomponent extends Injector<MedicationActivity> {

    interface Factory extends Injector.Factory<MedicationActivity> {
    }
}
