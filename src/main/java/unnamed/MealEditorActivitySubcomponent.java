package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.MealEditor.MealEditorActivity;

/**
 * The app component's injector for MealEditorActivity, with its factory.
 */
public interface MealEditorActivitySubcomponent extends AndroidInjector<MealEditorActivity> {

    interface Factory extends AndroidInjector.Factory<MealEditorActivity> {
    }
}
