package unnamed;

import velbetra.pillstime._logic.Reception.ReceptionActivity;

/**
 * The app component's injector for ReceptionActivity, with its factory.
 */
public interface ReceptionActivitySubcomponent extends Injector<ReceptionActivity> {

    interface Factory extends Injector.Factory<ReceptionActivity> {
    }
}
