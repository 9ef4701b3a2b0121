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
    public void initDbHelper(AppComponent appComponent) {
        reminderStore = new MedicineRepository(appComponent);
        mealStore = new MedicineIntakeDao(appComponent);
        doseStore = new SettingsDao(appComponent);
        timeSlotStore = new MealDao(appComponent);
    }

    @Override
    public void g_2() {
        super.g_2();
        if(presenter != null) {
            presenter.dismissDialog();
        }
    }

    @Override
    public void onDataLoaded(Bundle savedInstanceState) {
        super.onDataLoaded(savedInstanceState);
        // The id comes from savedInstanceState here, while l_2 reads it from a_9().
        long medicineId = savedInstanceState.getLong("medicineIdKey");
        presenter.loadMedicine(medicineId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Without the flag the screen is in plain edit mode, so the textView12 view, back button
        // and completion line are hidden.
        boolean isMedicineMaster = a_9().getBoolean("isMedicineMaster", false);

        if (isMedicineMaster) {
            Button btnNext = b_7().findViewById(R.id.button);
            btnNext.setText(R.string.next);
        } else {
            View mainContainer = b_7().findViewById(R.id.textView12);
            mainContainer.setVisibility(View.GONE);
            View btnBack = b_7().findViewById(R.id.button_back2);
            btnBack.setVisibility(View.GONE);
            View completionLine = b_7().findViewById(R.id.completionLine);
            completionLine.setVisibility(View.GONE);
        }

        // The presenter exists only from here on, so g_2 and l_2 check it for null before use.
        presenter = new IntakeEditorPresenter(this, doseStore, reminderStore, mealStore, timeSlotStore, isMedicineMaster);
        presenter.createDialog();
    }

    @Override
    public void l_2() {
        super.l_2();

        if (presenter == null) {
            return;
        }

        // The medicine is reloaded every time l_2 runs, but only when a_9() is non-null.
        boolean isFragmentReady = (a_9() != null);

        if (isFragmentReady) {
            presenter.loadMedicine(a_9().getLong("medicineIdKey"));
        }

        // The screen event is logged only under ActivityMedicineEditor and only when it is not in
        // editing mode.
        if (a_12() instanceof ActivityMedicineEditor) {
            ActivityMedicineEditor medicineEditorActivity = (ActivityMedicineEditor) a_12();
            if(!medicineEditorActivity.getEditing()) {
                PillsTimeApp.getAnalytics().a("interval_frequency_screen", (Bundle) null);
            }
        }
    }
}
