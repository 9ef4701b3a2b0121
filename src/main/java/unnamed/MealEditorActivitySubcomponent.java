package unnamed;

import velbetra.pillstime._logic.MealEditor.MealEditorActivity;

/**
 * The app component's injector for MealEditorActivity, with its factory.
 */
public interface MealEditorActivitySubcomponent extends Injector<MealEditorActivity> {

    interface Factory extends Injector.Factory<MealEditorActivity> {
    }
}
