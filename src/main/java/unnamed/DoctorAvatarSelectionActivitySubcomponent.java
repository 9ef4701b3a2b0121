package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.ReceptionEditor.DoctorAvatarSelectionActivity;

/**
 * The app component's injector for DoctorAvatarSelectionActivity, with its factory.
 */
public interface DoctorAvatarSelectionActivitySubcomponent extends AndroidInjector<DoctorAvatarSelectionActivity> {

    interface Factory extends AndroidInjector.Factory<DoctorAvatarSelectionActivity> {
    }
}
