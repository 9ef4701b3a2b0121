/*
 * Wires the scheme chooser's three options and two back buttons, and opens the chosen scheme
 * fragment on the editor's back stack, passing the medicine id and the master flag as arguments.
 * medicineId and medicine start from the medicine passed in and are replaced together by
 * setMedicineId, so open sends the id that was set last.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import velbetra.pillstime.R;

/**
 * Presenter of MedicineIntakeSchemeFragment: the choice between intakes at fixed times
 * (IntervalFrequencyFragment), tied to meals (MealTimeFragment) or at any times
 * (ArbitraryFrequencyFragment).
 */
public final class IntakeSchemePresenter {

    public final BaseFragment fragment;
    public final MedicineRepository medicineRepository;
    public final MedicineIntakeDao intakeDao;
    public Medicine medicine;
    public final boolean isMedicineMaster;
    public long medicineId;

    public IntakeSchemePresenter(BaseFragment fragment, MedicineRepository medicineRepository,
                                 MedicineIntakeDao intakeDao, Medicine medicine, boolean isMedicineMaster) {
        this.fragment = fragment;
        this.medicineRepository = medicineRepository;
        this.intakeDao = intakeDao;
        this.medicine = medicine;
        this.isMedicineMaster = isMedicineMaster;
        // medicine must be non-null here, and the fragment's root view must already exist, because
        // the click handlers are attached to views found on it.
        this.medicineId = medicine.getId();

        View root = fragment.getRootView();
        root.findViewById(R.id.intervalSchemeTextView).setOnClickListener(v -> open(new IntervalFrequencyFragment(), "intervalFrequency"));
        root.findViewById(R.id.mealSchemeTextView).setOnClickListener(v -> openMealScheme());
        root.findViewById(R.id.arbitrarySchemeTextView).setOnClickListener(v -> open(new ArbitraryFrequencyFragment(), "arbitraryFrequency"));
        // Both back controls do the same thing.
        root.findViewById(R.id.backImageButton).setOnClickListener(v -> fragment.getNavigator().goBack());
        root.findViewById(R.id.backButton).setOnClickListener(v -> fragment.getNavigator().goBack());
    }

    public void setMedicineId(long medicineId) {
        this.medicineId = medicineId;
        // Reloads from the store, so openMealScheme reads the stored periodicity rather than that
        // of the instance passed to the constructor.
        this.medicine = medicineRepository.findById(medicineId);
    }

    /**
     * Times of another scheme (periodicity above 2) are dropped first, so only the ticked meals
     * count.
     */
    public final void openMealScheme() {
        // Example: the new-medicine draft has periodicity 3, so choosing meals clears its times; a
        // periodicity of 1 or 2 keeps them.
        if (medicine.getPeriodicity() > 2) {
            medicineRepository.clearIntakes(new EditableIntake(medicine));
        }
        open(new MealTimeFragment(), "mealTime");
    }

    public final void open(Fragment scheme, String tag) {
        Bundle args = new Bundle();
        // The arguments are set before the transaction, so the scheme fragment has them from the
        // moment it is added.
        args.putLong("medicineIdKey", medicineId);
        args.putBoolean("isMedicineMaster", isMedicineMaster);
        scheme.setArguments(args);
        EditorTransaction transaction = fragment.getNavigator().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        // The tag names the back-stack entry, so going back returns to this chooser.
        transaction.addToBackStack(tag);
        transaction.replace(R.id.fragmentLayout, scheme);
        transaction.commit();
    }
}
