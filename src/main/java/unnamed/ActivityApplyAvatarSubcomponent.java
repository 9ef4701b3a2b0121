package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityApplyAvatar;

/**
 * The app component's injector for ActivityApplyAvatar, with its factory.
 */
public interface ActivityApplyAvatarSubcomponent extends AndroidInjector<ActivityApplyAvatar> {

    interface Factory extends AndroidInjector.Factory<ActivityApplyAvatar> {
    }
}
