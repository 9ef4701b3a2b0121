package unnamed;

import velbetra.pillstime._logic.ReceptionEditor.DoctorAvatarSelectionActivity;

/**
 * The app component's injector for DoctorAvatarSelectionActivity, with its factory.
 */
public interface DoctorAvatarSelectionActivitySubcomponent extends Injector<DoctorAvatarSelectionActivity> {

    interface Factory extends Injector.Factory<DoctorAvatarSelectionActivity> {
    }
}
