/*
 * Shows three number pickers for the dose of one medicine: a whole amount, a fraction step and a
 * unit. It loads the medicine by id from saved state or arguments and writes the picked values
 * back through the repository. Values are saved whenever the user moves forward to the
 * arbitrary-frequency screen or goes back. onResume reloads the medicine and resets the pickers,
 * so changes saved by a later screen show up on return. initDbHelper has to set the repository
 * before initViews runs, because initViews reads the medicine through it.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;


import velbetra.pillstime.Models.Constants.MedicineUnit;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Master step for choosing the dose amount and unit of a medicine.
 */
public class MedicineMasterStep3Fragment extends BaseFragment {

    // Saved-state key for the id of the edited medicine
    public static final String MEDICINE_ID_KEY = "medicineMasterStep3.medicineId";

    /**
     * Editable copy of the stored medicine. It is rebuilt from the repository in initViews and
     * again in every onResume. Its id is the only part kept across state saving.
     */
    public EditableIntake medicineDraft;

    public NumberPicker integerPicker;
    public NumberPicker fractionPicker;
    public NumberPicker formPicker;

    public ImageButton backButton;
    public TextView titleTextView;

    /**
     * Created in initDbHelper from the given database. Every load and save in this fragment goes
     * through it.
     */
    public MedicineRepository medicineRepository;
    // Set by MedicineMasterStep3FragmentMembersInjector.
    public DateScheduler taskRunner;
    public SecondaryScheduler schedulerBridge;

    @Override
    public void initDbHelper(Database d) {
        medicineRepository = new MedicineRepository(d);
    }

    /**
     * Saves first so the next screen reads the current amount and unit from the repository. The
     * medicine id is passed under "medicineIdKey" together with the master flag. The fragment is
     * replaced inside fragmentLayout and the transaction is pushed on the back stack, so going
     * back returns here and onResume reloads.
     */
    public final void openArbitraryFrequency() {
        saveMedicineValues();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ArbitraryFrequencyFragment arbitraryFreq = new ArbitraryFrequencyFragment();
        arbitraryFreq.setDbHelper(getDbHelper());
        Bundle bundle = new Bundle();
        bundle.putLong("medicineIdKey", medicineDraft.getId());
        bundle.putBoolean("isMedicineMaster", true);
        arbitraryFreq.setArguments(bundle);
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        ft.addToBackStack("arbitraryFrequency");
        ft.replace(R.id.fragmentLayout, arbitraryFreq);
        ft.commit();
    }

    /**
     * The whole picker value is used as is; the fraction picker index selects an entry of
     * STEP_FRACTIONS. For example, whole 2 and index i give 2 + STEP_FRACTIONS[i]. The form picker
     * index is used as the MedicineUnit ordinal, while onAfterInit sets it from the unit's value
     * field, so the two must agree for a unit to round-trip.
     */
    public final void saveMedicineValues() {
        float amount = (float)integerPicker.getValue() + AmountFractions.STEP_FRACTIONS[fractionPicker.getValue()];
        medicineDraft.setAmount(amount);
        medicineDraft.setUnit(MedicineUnit.values()[formPicker.getValue()]);
        medicineRepository.saveMedicine(medicineDraft);
    }

    public final void saveAndGoBack() {
        saveMedicineValues();
        getFragmentManager().popBackStack();
    }

    /**
     * Saves and pops the back stack itself, then returns false.
     */
    @Override
    public boolean shouldHandleBack() {
        saveAndGoBack();
        return false;
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.medicine_master_step_3;
    }

    /**
     * Each picker's range is set before its labels, because NumberPicker.setDisplayedValues needs
     * at least max - min + 1 labels. That means STEP_LABELS must have at least as many entries as
     * STEP_FRACTIONS. Values are only set afterwards, in onAfterInit.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        this.integerPicker = getView().findViewById(R.id.integer_picker);
        this.fractionPicker = getView().findViewById(R.id.fraction_picker);
        this.formPicker = getView().findViewById(R.id.form_picker);
        this.backButton = getView().findViewById(R.id.toolbar_button_back);
        this.titleTextView = getView().findViewById(R.id.toolbar_title);
        Button next = getView().findViewById(R.id.button_next);
        Button back = getView().findViewById(R.id.button_back);
        String[] forms = MedicineFormLabels.getFormLabels(getActivity());
        formPicker.setMinValue(0);
        formPicker.setMaxValue(forms.length - 1);
        formPicker.setDisplayedValues(forms);
        fractionPicker.setMinValue(0);
        fractionPicker.setMaxValue(AmountFractions.STEP_FRACTIONS.length - 1);
        fractionPicker.setDisplayedValues(AmountFractions.STEP_LABELS);
        // Whole amounts can only be shown from 0 to 100.
        integerPicker.setMinValue(0);
        integerPicker.setMaxValue(100);

        long medicineId;

        // Saved state wins over arguments, so a recreated fragment reloads the same medicine.
        if (savedInstanceState != null) {
            medicineId = savedInstanceState.getLong(MEDICINE_ID_KEY);
        } else {
            medicineId = getArguments().getLong("medicineIdKey");
        }

        medicineDraft = new EditableIntake(medicineRepository.getMedicine(medicineId));

        next.setOnClickListener(v -> openArbitraryFrequency());
        backButton.setOnClickListener(v -> saveAndGoBack());
        back.setOnClickListener(v -> saveAndGoBack());
        onAfterInit();
    }

    /**
     * Splits the stored amount into a whole part and a fraction. The fraction is matched exactly
     * against STEP_FRACTIONS, and index 0 is used when nothing matches. For example, 2.5 gives
     * whole 2 and fraction 0.5, which selects the entry equal to 0.5 if there is one.
     */
    @Override
    public void onAfterInit() {
        titleTextView.setText(medicineDraft.getName());
        float fraction = medicineDraft.getAmount() % 1;
        // Rounds to two decimals so float noise does not break the exact match below; for example,
        // 0.3300001 becomes 33.00001, then 33, then 0.33.
        fraction = (float) ((Math.round(fraction * 100.0)) / 100.0);
        int fractionIndex = 0;
        for (int i = 0; i < AmountFractions.STEP_FRACTIONS.length; i++) {
            if (AmountFractions.STEP_FRACTIONS[i] == fraction) {
                fractionIndex = i;
                break;
            }
        }
        // The cast truncates toward zero, so 2.5 shows as 2.
        integerPicker.setValue((int)medicineDraft.getAmount());
        fractionPicker.setValue(fractionIndex);
        formPicker.setValue(medicineDraft.getUnit().value);
    }

    /**
     * Only the id is stored. Picker values reach the repository only through saveMedicineValues.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong(MEDICINE_ID_KEY, medicineDraft.getId());
    }

    /**
     * Reloading here throws away picker changes that were not saved. The analytics event is logged
     * only when the host is an ActivityMedicineEditor whose getEditing() returns false.
     */
    @Override
    public void onResume() {
        super.onResume();
        medicineDraft = new EditableIntake(medicineRepository.getMedicine(medicineDraft.getId()));
        onAfterInit();
        if (getActivity() instanceof ActivityMedicineEditor) {
            if (!((ActivityMedicineEditor) getActivity()).getEditing())
                PillsTimeApp.getAnalytics().logEvent("master_unit_screen", null);
        }

    }

}
