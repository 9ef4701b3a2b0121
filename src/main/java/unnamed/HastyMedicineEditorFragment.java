/*
 * Hosts the first screen of the quick medicine editor and hands its work to a
 * MedicineNamePresenter. initDbHelper builds the two repositories that initViews passes to the
 * presenter, so it must run first. initViews reads two flags and a saved id from the arguments and
 * starts the presenter. onStart loads a medicine when an id is known, and onResume reapplies the
 * arguments. Back presses, activity results and permission results are forwarded to the presenter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class HastyMedicineEditorFragment extends BaseFragment {

    public SettingsDao resourceHelper;
    public MedicineNamePresenter presenter;
    public boolean isMedicineMaster;
    public boolean cameFromFinalScreen;
    public MedicineRepository dataSource;

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_first_screen_layout;
    }

    public boolean hasUnsavedChanges() {
        // The cast assumes the host is an ActivityMedicineEditor, and any other host throws
        // ClassCastException.
        return ((ActivityMedicineEditor) requireActivity()).getOnboarding();
    }

    /**
     * Use in order to initialize databases
     */
    @Override
    public void initDbHelper(Database component) {
        this.dataSource = new MedicineRepository(component);
        this.resourceHelper = new SettingsDao(component);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // getArguments() is not null-checked here or in onStart, so the fragment must be created
        // with an arguments Bundle.
        this.isMedicineMaster = getArguments().getBoolean("isMedicineMaster", false);
        this.cameFromFinalScreen = getArguments().getBoolean("cameFromFinalScreen", false);

        long medicineID = getArguments().getLong("savedMedicineID", -1);
        presenter = new MedicineNamePresenter(this, dataSource, resourceHelper, medicineID, isMedicineMaster, cameFromFinalScreen);
        presenter.start();
    }

    @Override
    public boolean shouldHandleBack() {
        // The presenter handles the back press, and false is returned regardless of what it did.
        presenter.handleBack();
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        long medicineId = args.getLong("medicineIdKey", -1);
        boolean isNew = args.getBoolean("medicineIsNewKey");
        long localMedicineId = args.getLong("savedMedicineID", -1);

        // A saved id takes precedence: with medicineIdKey 5 and savedMedicineID 8, medicine 8 is
        // loaded, and with both absent nothing is loaded.
        if (localMedicineId != -1) {
            medicineId = localMedicineId;
        }

        if(medicineId != -1) {
            presenter.loadMedicine(medicineId, isNew);
        }

        // The event is logged only when the host's getEditing() is false, and again on every
        // onStart.
        if(getActivity() instanceof ActivityMedicineEditor) {
            if(!((ActivityMedicineEditor) getActivity()).getEditing()) {
                PillsTimeApp.getAnalytics().logEvent("first_screen", (Bundle) null);
            }
        }
    }

    @Override
    public void onResultReceived(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.applyArguments(getArguments());
    }

}
