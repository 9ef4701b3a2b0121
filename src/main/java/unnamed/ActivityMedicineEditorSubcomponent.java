package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;

/**
 * The app component's injector for ActivityMedicineEditor, with its factory.
 */
public interface ActivityMedicineEditorSubcomponent extends AndroidInjector<ActivityMedicineEditor> {

    interface Factory extends AndroidInjector.Factory<ActivityMedicineEditor> {
    }
}
