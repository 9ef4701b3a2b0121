/*
 * Shows the first step of a medicine setup flow: the name and description of a medicine loaded by
 * id from MedicineRepository. Saving copies the fields back, updates the stored medicine, and
 * replaces this fragment with HastyMedicineEditorFragment on the back stack. The toolbar back
 * button and the system back press both open a bottom-sheet warning, whose exit action deletes the
 * medicine. initDbHelper has to run before initViews, because loadMedicine reads from
 * medicineStorage.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;


import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class MedicineMasterStep1Fragment extends BaseFragment {
    public static final String STATE_MEDICINE_ID = "MedicineMasterStep1Fragment.STATE_MEDICINE_ID";
    public SettingsDao editorStorage;
    public EditText nameEditText;
    public EditText descriptionEditText;
    public ImageButton backButton;
    public MedicineRepository medicineStorage;

    public Button saveButton;
    public EditableIntake medicine;

    public final void showExitWarning() {
        StyledBottomSheetDialog bottomSheetDialog = new StyledBottomSheetDialog(this.getContext(), R.style.BottomSheetTheme);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(R.layout.hasty_medicine_editor_warning_on_exit);
        bottomSheetDialog.findViewById(R.id.readyButton).setOnClickListener(view -> bottomSheetDialog.dismiss());
        // A mascot index of -1 (no mascot) hides imageView2.
        if (this.editorStorage.getSettings().getMascotIndex() == -1)
            bottomSheetDialog.findViewById(R.id.imageView2).setVisibility(View.INVISIBLE);
        // Exit deletes the medicine from storage. It then starts the main activity during
        // onboarding, or finishes the host otherwise; a host that is not ActivityMedicineEditor
        // gets only the delete and the dismiss.
        View.OnClickListener onClickListener = view -> {
            medicineStorage.deleteMedicine((Medicine) MedicineMasterStep1Fragment.this.medicine);
            bottomSheetDialog.dismiss();
            if (MedicineMasterStep1Fragment.this.getActivity() instanceof ActivityMedicineEditor) {
                if (((ActivityMedicineEditor) MedicineMasterStep1Fragment.this.getActivity()).getOnboarding())
                    AppNavigator.startMainActivity(MedicineMasterStep1Fragment.this.getContext());
                else
                    MedicineMasterStep1Fragment.this.getActivity().finish();
            }
        };
        bottomSheetDialog.findViewById(R.id.exitButton).setOnClickListener(onClickListener);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.show();
    }

    public final void saveMedicine() {
        String name = nameEditText.getText().toString();
        String desc = descriptionEditText.getText().toString();
        this.medicine.setTitle(name);
        this.medicine.setNote(desc);
        // The medicine is updated before navigation, so the stored record holds the typed values
        // when the next step receives its id.
        this.medicineStorage.updateMedicine(this.medicine);



        Fragment fragment = new HastyMedicineEditorFragment();
        Bundle bundle = new Bundle();
        // medicineIsNewKey is false because the medicine was loaded from storage and has just been
        // updated.
        bundle.putBoolean("medicineIsNewKey", false);
        bundle.putLong("medicineIdKey", this.medicine.getId());
        bundle.putBoolean("isMedicineMaster", true);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right);
        // The back-stack entry lets back return to this step, where onResume reloads the medicine
        // from storage.
        fragmentTransaction.addToBackStack("mainInfo");
        fragmentTransaction.replace(R.id.fragmentLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void initDbHelper(Database sqLiteDatabase) {
        medicineStorage = new MedicineRepository(sqLiteDatabase);
        editorStorage = new SettingsDao(sqLiteDatabase);
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.medicine_master_step_1;
    }

    @Override
    public void initViews(Bundle bundle) {
        this.nameEditText = this.getView().findViewById(R.id.medicine_name);
        this.descriptionEditText = this.getView().findViewById(R.id.medicine_desc);
        this.saveButton = this.getView().findViewById(R.id.button);
        this.backButton = this.getView().findViewById(R.id.toolbar_button_back);

        saveButton.setOnClickListener(view -> MedicineMasterStep1Fragment.this.saveMedicine());
        backButton.setOnClickListener(view -> MedicineMasterStep1Fragment.this.showExitWarning());

        // A restored instance uses the id saved in onSaveInstanceState, while a fresh one needs
        // medicineIdKey in its arguments.
        long id = bundle != null ? bundle.getLong(STATE_MEDICINE_ID) : getArguments().getLong("medicineIdKey");
        loadMedicine(id);


    }

    @Override
    public boolean shouldHandleBack() {
        showExitWarning();
        // Every back press only opens the exit warning; leaving happens through the warning's exit
        // button.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // No id is saved until a medicine has been loaded.
        if (medicine == null)
            return;
        bundle.putLong(STATE_MEDICINE_ID, medicine.getId());
    }

    public final void loadMedicine(long id) {
        // Overwrites both text fields with the stored values, discarding anything typed but not
        // yet saved.
        medicine = new EditableIntake(medicineStorage.getMedicine(id));
        nameEditText.setText(medicine.getName());
        descriptionEditText.setText(medicine.getPurpose());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here relies on medicine already being set by initViews. It resets the fields
        // to what storage holds, so changes saved in a later step show after returning. The
        // analytics event is logged only when the host is an ActivityMedicineEditor that is not
        // editing.
        loadMedicine(this.medicine.getId());
        if (getActivity() instanceof ActivityMedicineEditor) {
            if (!((ActivityMedicineEditor) getActivity()).getEditing())
                PillsTimeApp.getAnalytics().logEvent("master_intro_screen", (Bundle) null);
        }
    }
}
