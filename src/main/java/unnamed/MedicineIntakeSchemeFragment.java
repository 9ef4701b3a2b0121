/*
 * Shows a medicine's intake scheme. initDbHelper creates the two repositories, initViews loads the
 * medicine and builds an IntakeSchemePresenter with them, and onResume reloads the medicine to
 * refresh the title and the presenter's id. The medicine id comes from the arguments on first
 * creation and from the saved state after recreation, which onSaveInstanceState writes under
 * STATE_KEY.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;


import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public class MedicineIntakeSchemeFragment extends BaseFragment {

    public static final String STATE_KEY = "medicineIntakeScheme.medicineId";

    public MedicineRepository intakeRepository;
    public MedicineIntakeDao scheduleRepository;

    public Medicine medicine;
    public IntakeSchemePresenter presenter;

    @Override
    public void initDbHelper(Database database) {
        intakeRepository = new MedicineRepository(database);
        scheduleRepository = new MedicineIntakeDao(database);
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_intake_scheme;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(STATE_KEY, medicine.getId());
    }

    @Override
    public void onDataLoaded(Bundle savedInstanceState) {
        super.onDataLoaded(savedInstanceState);

        // Reads the id under "medicineIdKey"; Bundle.getLong gives 0 when that key is absent.
        presenter.setMedicineId(savedInstanceState.getLong("medicineIdKey"));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means first creation, so the id comes from the arguments; after recreation
        // it comes from the value saved under STATE_KEY.
        long medicineId = savedInstanceState == null
                ? getArguments().getLong("medicineIdKey")
                : savedInstanceState.getLong(STATE_KEY);
        medicine = intakeRepository.getMedicine(medicineId);
        // Defaults to false when the argument is missing.
        boolean isMaster = getArguments().getBoolean("isMedicineMaster", false);

        presenter = new IntakeSchemePresenter(this, intakeRepository, scheduleRepository, medicine, isMaster);
    }

    @Override
    public boolean shouldHandleBack() {
        getNavigator().goBack();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run before initViews has built the presenter; in that case, or without
        // arguments, nothing is refreshed.
        if (presenter == null) {
            return;
        }

        if (getArguments() == null) {
            return;
        }

        // Re-reads the medicine by id so the title shows the current stored name rather than the
        // one loaded in initViews.
        medicine = intakeRepository.getMedicine(medicine.getId());
        TextView titleTextView = getView().findViewById(R.id.titleTextView);
        titleTextView.setText(medicine.getName());

        presenter.setMedicineId(getArguments().getLong("medicineIdKey"));

        // Logs the analytics event only when hosted by ActivityMedicineEditor and that activity is
        // not in editing mode.
        if (getActivity() instanceof ActivityMedicineEditor) {
            if (!((ActivityMedicineEditor) getActivity()).getEditing()) {
                PillsTimeApp.getAnalytics().logEvent("intake_scheme_screen", null);
            }
        }
    }
}
