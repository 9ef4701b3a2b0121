/*
 * Shows the reception list for one doctor. newInstance stores the doctor id and information in the
 * fragment arguments, and initViews reads them back to build a ReceptionListController with the
 * ReceptionRepository made in initDbHelper. The repository is handed to the controller only at
 * construction, so initDbHelper has to run before initViews.
 */
package unnamed;

import android.os.Bundle;

import velbetra.pillstime.R;

public class DoctorEditorFragment extends BaseFragment {


    public ReceptionRepository dataComponent;
    public ReceptionListController presenter;


    /**
     * The keys written here must match those read in initViews, and a missing doctorId reads back
     * as 0.
     */
    public static DoctorEditorFragment newInstance(long doctorId, String doctorInformation) {
        DoctorEditorFragment reminderDialogFragment = new DoctorEditorFragment();
        Bundle localBundle = new Bundle();
        localBundle.putLong("doctorId", doctorId);
        localBundle.putString("doctorInformation", doctorInformation);
        reminderDialogFragment.setArguments(localBundle);
        return reminderDialogFragment;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        long doctorId = getArguments().getLong("doctorId");
        String doctorInformation = getArguments().getString("doctorInformation");
        presenter = new ReceptionListController(this, dataComponent, doctorId, doctorInformation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receptions reload every time the tab resumes, so presenter must already exist.
        presenter.reloadReceptions();
    }

    @Override
    public void initDbHelper(Database appComponent) {
        dataComponent = new ReceptionRepository(appComponent);
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.doctor_editor_reception;
    }
}
