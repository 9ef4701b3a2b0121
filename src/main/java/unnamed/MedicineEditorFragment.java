/*
 * Doctor-picker screen for the medicine editor: inject adds a MedicineRepository to the base
 * dependencies, createPresenter builds a MedicineEditorPresenter from the fragment arguments and
 * those repositories, and onResume logs an analytics event when the host is the medicine editor
 * activity and not in editing mode.
 */
package unnamed;

import android.os.Bundle;

import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public class MedicineEditorFragment extends DoctorPickerFragment {

    public MedicineRepository repository;

    public DateScheduler navigator;
    public SecondaryScheduler viewBinder;

    @Override
    public void inject(Database appComponent) {
        super.inject(appComponent);
        // Created here because createPresenter passes it to the presenter, so inject must run first.
        repository = new MedicineRepository(appComponent);
    }

    @Override
    public void createPresenter() {
        // A missing master flag reads as false and a missing medicine id as 0, the Bundle
        // defaults.
        boolean isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
        long medicineId = getArguments().getLong("medicineIdKey");
        super.presenter = new MedicineEditorPresenter(viewBinder, navigator, this, isMedicineMaster, appEventRepository, doctorRepository, repository, medicineId);
    }
    @Override
    public void onResume() {
        super.onResume();

        // Hosts other than ActivityMedicineEditor never log the event.
        if (this.getActivity() instanceof ActivityMedicineEditor){
            boolean editing = ((ActivityMedicineEditor)this.getActivity()).getEditing();
            if(!editing)
                PillsTimeApp
                    .getAnalytics()
                    .logEvent("doctor_picker_screen", null);}
    }

}
