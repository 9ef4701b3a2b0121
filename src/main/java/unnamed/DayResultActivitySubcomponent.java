package unnamed;

import velbetra.pillstime._logic.DayResult.DayResultActivity;

/**
 * The app component's injector for DayResultActivity, with its factory.
 */
public interface DayResultActivitySubcomponent extends Injector<DayResultActivity> {

    interface Factory extends Injector.Factory<DayResultActivity> {
    }
}
