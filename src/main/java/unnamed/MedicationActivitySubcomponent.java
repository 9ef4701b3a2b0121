package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Medication.MedicationActivity;

/**
 * The app component's injector for MedicationActivity, with its factory.
 */
public interface MedicationActivitySubcomponent extends AndroidInjector<MedicationActivity> {

    interface Factory extends AndroidInjector.Factory<MedicationActivity> {
    }
}
