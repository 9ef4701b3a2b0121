package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditorColorPicker;

/**
 * The app component's injector for ActivityMedicineEditorColorPicker, with its factory.
 */
public interface ActivityMedicineEditorColorPickerSubcomponent extends AndroidInjector<ActivityMedicineEditorColorPicker> {

    interface Factory extends AndroidInjector.Factory<ActivityMedicineEditorColorPicker> {
    }
}
