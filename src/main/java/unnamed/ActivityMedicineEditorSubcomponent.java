package unnamed;

import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;

/**
 * The app component's injector for ActivityMedicineEditor, with its factory.
 */
public interface ActivityMedicineEditorSubcomponent extends Injector<ActivityMedicineEditor> {

    interface Factory extends Injector.Factory<ActivityMedicineEditor> {
    }
}
