package unnamed;

import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityApplyAvatar;

/**
 * The app component's injector for ActivityApplyAvatar, with its factory.
 */
public interface ActivityApplyAvatarSubcomponent extends Injector<ActivityApplyAvatar> {

    interface Factory extends Injector.Factory<ActivityApplyAvatar> {
    }
}
