package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime._logic.MedicineSearch.MedicineSearchActivity;

/**
 * The app component's injector for MedicineSearchActivity, with its factory.
 */
public interface MedicineSearchActivitySubcomponent extends AndroidInjector<MedicineSearchActivity> {

    interface Factory extends AndroidInjector.Factory<MedicineSearchActivity> {
    }
}
