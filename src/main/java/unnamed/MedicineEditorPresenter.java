/*
 * Lets the user pick a doctor for one medicine, with -1 sent by the no-matter view. In master mode
 * a selection only updates highlighting, and the next button saves the choice and moves to
 * FinalStepFragment; otherwise each selection is saved at once and the navigator goes back. Saving
 * loads the medicine, sets the doctor id on an EditableIntake built from it and writes that
 * through the repository.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import velbetra.pillstime.R;

/**
 * Класс-контроллер выбора врача
 */
public class MedicineEditorPresenter extends DoctorListController implements TimeSelectionListener {
    public boolean isMedicineMaster;
    /**
     * Last id passed to onSelected; saveSelectedDoctor writes it as the doctor id.
     */
    public long selectedId;
    public MedicineRepository repository;
    public long medicineId;
    public Button nextButton;

    public MedicineEditorPresenter(SecondaryScheduler viewBinder, DateScheduler navigator,
                            BaseFragment fragment, boolean isMedicineMaster, AppEventRepository appEventRepository,
                            DoctorRepository doctorRepository, MedicineRepository medicineRepository, long medicineId) {
        super(viewBinder, navigator);

        super.doctorRepository = doctorRepository;
        super.fragment = fragment;
        this.isMedicineMaster = isMedicineMaster;
        this.repository = medicineRepository;
        this.medicineId = medicineId;
        // Runs after the fields are set because bindViews reads isMedicineMaster and may call
        // onSelected.
        this.bindViews();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The adapter gets this presenter as its listener, so list taps reach onSelected.
        adapter = new DoctorPickerAdapter(doctors, this);
        doctorList.setAdapter(adapter);

        noMatterView.setOnClickListener(v -> onSelected(-1L));

        // Requires the fragment's view to exist already; the buttons are only wired and shown in
        // master mode.
        Button backButton = super.fragment.getView().findViewById(R.id.button_back);
        nextButton = super.fragment.getView().findViewById(R.id.button_next);

        if (isMedicineMaster) {
            backButton.setOnClickListener(view -> navigateBack());
            backButton.setVisibility(View.VISIBLE);

            nextButton.setOnClickListener(view -> goToNextStep());
            nextButton.setVisibility(View.VISIBLE);

            this.fragment
                    .getView()
                    .findViewById(R.id.completionLine)
                    .setVisibility(View.VISIBLE);

            // Preselects no-matter so that next saves -1 if the user picks nothing.
            onSelected(-1L);
        }
    }

    /**
     * Переход на следующий шаг по кнопке
     */
    public final void goToNextStep() {
        // Writes the choice before the fragment is replaced.
        saveSelectedDoctor();

        Fragment fragment = new FinalStepFragment();
        Bundle args = new Bundle();
        args.putLong("medicineIdKey", medicineId);
        // The next step always opens in master mode, with the same medicine id.
        args.putBoolean("isMedicineMaster", true);
        fragment.setArguments(args);
        TransactionBuilder transaction = super.fragment.getNavigator().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.addToBackStack("final");
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.commit();
    }

    /**
     * Сохранение выбранного врача для лекарства
     */
    public final void saveSelectedDoctor() {
        // Builds the update from the stored medicine and sets the doctor id on it.
        EditableIntake editableIntake = new EditableIntake(repository.getMedicine(medicineId));
        editableIntake.setDoctorId(selectedId);
        repository.updateMedicine(editableIntake);
    }

    @Override
    public void onSelected(long newTime) {
        this.selectedId = newTime;

        if (isMedicineMaster) {
            // For -1 the adapter position becomes -1 and the no-matter row takes the selection
            // color; any other id resets that row to white.
            if (newTime == -1) {
                ((DoctorPickerAdapter) adapter).setSelectedPosition((int) newTime);
                noMatterView.setBackgroundResource(R.color.option_selection_color);
            } else {
                noMatterView.setBackgroundResource(R.color.white);
            }
        } else {
            // Outside master mode a choice is final: it is saved and the screen closes.
            saveSelectedDoctor();
            super.fragment.getNavigator().goBack();
        }
    }
}
