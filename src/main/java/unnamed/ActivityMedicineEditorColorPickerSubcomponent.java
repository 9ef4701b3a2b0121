package unnamed;

import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditorColorPicker;

/**
 * The app component's injector for ActivityMedicineEditorColorPicker, with its factory.
 */
public interface ActivityMedicineEditorColorPickerSubcomponent extends Injector<ActivityMedicineEditorColorPicker> {

    interface Factory extends Injector.Factory<ActivityMedicineEditorColorPicker> {
    }
}
