package unnamed;

import android.content.Intent;
import android.os.Bundle;

import velbetra.pillstime.R;

/**
 * The medicine editor's summary screen: the fast editor's second screen, the step-by-step editor's
 * last step (FinalStepFragment, MedicineFragment) and the screen that edits a stored medicine
 * (EditMedicineFragment). HastyMedicineEditorPresenter drives it;
 * its Ready button saves the medicine, writes its intakes and finishes the editor.
 */
public class FastAddFragment extends BaseFragment {

    public HastyMedicineEditorPresenter presenter;
    public MedicineRepository medicineRepository;
    public SettingsDao settingsDao;
    public MedicineIntakeDao medicineIntakeDao;
    public MealDao mealDao;
    public AppointmentRepository doctorRepository;
    public IntakeRecordDao intakeRecordDao;
    public AppEventRepository appEventRepository;

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_final_step_layout;
    }

    @Override
    public void initDbHelper(Database database) {
        medicineRepository = new MedicineRepository(database);
        settingsDao = new SettingsDao(database);
        medicineIntakeDao = new MedicineIntakeDao(database);
        mealDao = new MealDao(database);
        doctorRepository = new AppointmentRepository(database);
        intakeRecordDao = new IntakeRecordDao(database);
        appEventRepository = new AppEventRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        boolean isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
        // Opened by the editor for a stored medicine: it is then the first screen, so back leaves
        // the editor.
        boolean isEdit = getArguments().getBoolean("isEditor", false);
        presenter = new HastyMedicineEditorPresenter(this, medicineRepository, settingsDao,
                medicineIntakeDao, mealDao, doctorRepository, intakeRecordDao, null, isMedicineMaster,
                isEdit, isEdit, new OnboardingPrefs(getContext(), appEventRepository));
    }

    public Database getDbHelperProvider() {
        return getDbHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so values changed on the other editor screens show.
        presenter.loadMedicine(getArguments().getLong("medicineIdKey"));
    }

    @Override
    public void onAfterInit() {
        presenter.reloadFinishDate();
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11131) {
            presenter.onPeriodicityResult(data);
        } else if (requestCode == 4890) {
            presenter.reloadStartDate();
        } else if (requestCode == 4891) {
            presenter.reloadFinishDate();
        }
    }
}
