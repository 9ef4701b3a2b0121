package unnamed;

import velbetra.pillstime._logic.ReceptionEditor.ReceptionEditorActivity;

/**
 * The app component's injector for ReceptionEditorActivity, with its factory.
 */
public interface ReceptionEditorActivitySubcomponent extends Injector<ReceptionEditorActivity> {

    interface Factory extends Injector.Factory<ReceptionEditorActivity> {
    }
}
