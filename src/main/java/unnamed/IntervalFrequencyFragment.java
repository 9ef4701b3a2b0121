/*
 * Drives the interval frequency screen. It builds four data stores from the Database, hands them
 * to an IntakeEditorPresenter created in initViews, and asks the presenter to load the medicine by
 * its id. The isMedicineMaster argument switches between two modes: one changes the button text,
 * the other hides the screen's navigation views. Each resume reloads the medicine and may log an
 * analytics screen event.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class IntervalFrequencyFragment extends BaseFragment {

    public MedicineRepository reminderStore;
    public MedicineIntakeDao mealStore;
    public SettingsDao doseStore;
    public IntakeEditorPresenter presenter;
    public MealDao timeSlotStore;

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_interval_frequency;
    }

    @Override
    public void initDbHelper(Database appComponent) {
        reminderStore = new MedicineRepository(appComponent);
        mealStore = new MedicineIntakeDao(appComponent);
        doseStore = new SettingsDao(appComponent);
        timeSlotStore = new MealDao(appComponent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null) {
            // Dismisses the dialog the presenter created in initViews when the view is torn down.
            presenter.dismissDialog();
        }
    }

    @Override
    public void onDataLoaded(Bundle savedInstanceState) {
        super.onDataLoaded(savedInstanceState);
        // The id comes from savedInstanceState here, while onResume reads it from getArguments().
        long medicineId = savedInstanceState.getLong("medicineIdKey");
        presenter.loadMedicine(medicineId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Defaults to false when the argument is absent, which gives the non-master layout.
        boolean isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);

        if (isMedicineMaster) {
            Button btnNext = getView().findViewById(R.id.button);
            btnNext.setText(R.string.next);
        } else {
            // Outside master mode, the header, back button and completion line are set to GONE, so
            // they take up no space.
            View mainContainer = getView().findViewById(R.id.textView12);
            mainContainer.setVisibility(View.GONE);
            View btnBack = getView().findViewById(R.id.button_back2);
            btnBack.setVisibility(View.GONE);
            View completionLine = getView().findViewById(R.id.completionLine);
            completionLine.setVisibility(View.GONE);
        }

        // The presenter exists only from here on, so onDestroyView and onResume check it for null
        // before use.
        presenter = new IntakeEditorPresenter(this, doseStore, reminderStore, mealStore, timeSlotStore, isMedicineMaster);
        presenter.createDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null) {
            return;
        }

        // The medicine is reloaded every time onResume runs, but only when getArguments() is non-null.
        boolean isFragmentReady = (getArguments() != null);

        if (isFragmentReady) {
            presenter.loadMedicine(getArguments().getLong("medicineIdKey"));
        }

        // The screen event is logged only when the host is ActivityMedicineEditor and it is not in
        // editing mode. The event carries no parameters.
        if (getActivity() instanceof ActivityMedicineEditor) {
            ActivityMedicineEditor medicineEditorActivity = (ActivityMedicineEditor) getActivity();
            if(!medicineEditorActivity.getEditing()) {
                PillsTimeApp.getAnalytics().logEvent("interval_frequency_screen", (Bundle) null);
            }
        }
    }
}
