package unnamed;

import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;

/**
 * The app component's injector for ActivityApplyMedicineFile, with its factory.
 */
public interface ActivityApplyMedicineFileSubcomponent extends Injector<ActivityApplyMedicineFile> {

    interface Factory extends Injector.Factory<ActivityApplyMedicineFile> {
    }
}
