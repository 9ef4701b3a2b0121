package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.Reception.ReceptionActivity;

/**
 * The app component's injector for ReceptionActivity, with its factory.
 */
public interface ReceptionActivitySubcomponent extends AndroidInjector<ReceptionActivity> {

    interface Factory extends AndroidInjector.Factory<ReceptionActivity> {
    }
}
