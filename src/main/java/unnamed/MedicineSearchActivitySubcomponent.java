package unnamed;

import velbetra.pillstime._logic.MedicineSearch.MedicineSearchActivity;

/**
 * The app component's injector for MedicineSearchActivity, with its factory.
 */
public interface MedicineSearchActivitySubcomponent extends Injector<MedicineSearchActivity> {

    interface Factory extends Injector.Factory<MedicineSearchActivity> {
    }
}
