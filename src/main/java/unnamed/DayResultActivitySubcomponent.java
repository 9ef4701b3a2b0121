package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.DayResult.DayResultActivity;

/**
 * The app component's injector for DayResultActivity, with its factory.
 */
public interface DayResultActivitySubcomponent extends AndroidInjector<DayResultActivity> {

    interface Factory extends AndroidInjector.Factory<DayResultActivity> {
    }
}
