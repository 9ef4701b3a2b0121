package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Tabs.MedicineFiles.ActivityApplyMedicineFile;

/**
 * The app component's injector for ActivityApplyMedicineFile, with its factory.
 */
public interface ActivityApplyMedicineFileSubcomponent extends AndroidInjector<ActivityApplyMedicineFile> {

    interface Factory extends AndroidInjector.Factory<ActivityApplyMedicineFile> {
    }
}
