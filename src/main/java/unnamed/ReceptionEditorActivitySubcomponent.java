package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

/**
 * The app component's injector for ReceptionEditorActivity, with its factory.
 */
public interface ReceptionEditorActivitySubcomponent extends AndroidInjector<ReceptionEditorActivity> {

    interface Factory extends AndroidInjector.Factory<ReceptionEditorActivity> {
    }
}
