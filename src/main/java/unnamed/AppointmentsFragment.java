/*
 * Shows one doctor's list through a controller that the fragment builds after its database is
 * attached. The doctor id goes into the arguments under "doctorId" in newInstance and is read back
 * in initViews. The list reloads on every resume.
 */
package unnamed;

import android.os.Bundle;

import velbetra.pillstime.R;

/**
 * The doctor editor's appointments tab: the medicines prescribed by this doctor.
 */
public class AppointmentsFragment extends BaseFragment {

    public MedicineRepository repository;
    public AppointmentListController presenter;

    public static AppointmentsFragment newInstance(long doctorId) {
        AppointmentsFragment fragment = new AppointmentsFragment();
        Bundle args = new Bundle();
        args.putLong("doctorId", doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int provideLayoutResId() {
        return R.layout.doctor_editor_appointments;
    }

    @Override
    public void initDbHelper(Database database) {
        repository = new MedicineRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Relies on newInstance having set the arguments and on initDbHelper having already set
        // repository.
        presenter = new AppointmentListController(this, repository, getArguments().getLong("doctorId"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller built in initViews is refreshed each time the tab comes back into view,
        // so changes made elsewhere show up.
        presenter.refresh();
    }
}
