package unnamed;

import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;

/**
 * The app component's injector for DoctorEditorActivity, with its factory.
 */
public interface DoctorEditorActivitySubcomponent extends Injector<DoctorEditorActivity> {

    interface Factory extends Injector.Factory<DoctorEditorActivity> {
    }
}
