package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Doctor.DoctorEditor.DoctorEditorActivity;

/**
 * The app component's injector for DoctorEditorActivity, with its factory.
 */
public interface DoctorEditorActivitySubcomponent extends AndroidInjector<DoctorEditorActivity> {

    interface Factory extends AndroidInjector.Factory<DoctorEditorActivity> {
    }
}
