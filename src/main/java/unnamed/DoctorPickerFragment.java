package unnamed;

import android.os.Bundle;
import android.view.View;

import velbetra.pillstime.R;

/**
 * Doctor list with "no matter" and "create". Subclasses build their own presenter in
 * createPresenter; otherwise the pick goes to a host activity that implements
 * TimeSelectionListener (-1 = no matter). In another host (the main screen) it is the doctor list,
 * whose rows open the doctor's editor.
 */
public class DoctorPickerFragment extends BaseFragment {

    public DoctorListController presenter;
    public DoctorRepository doctorRepository;
    public AppEventRepository appEventRepository;
    public DateScheduler billing;
    public SecondaryScheduler schedulerBridge;

    @Override
    public int provideLayoutResId() {
        return R.layout.doctor_picker;
    }

    @Override
    public void initDbHelper(Database database) {
        inject(database);
    }

    public void inject(Database database) {
        doctorRepository = new DoctorRepository(database);
        appEventRepository = new AppEventRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        createPresenter();
        if (presenter == null) {
            presenter = getActivity() instanceof TimeSelectionListener ? new PickController() : new ListController();
        }
    }

    /**
     * Runs once the view exists; a subclass sets presenter here.
     */
    public void createPresenter() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so a doctor just made in the editor shows up.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public class ListController extends DoctorListController {

        public ListController() {
            super(DoctorPickerFragment.this.schedulerBridge, DoctorPickerFragment.this.billing);
            this.fragment = DoctorPickerFragment.this;
            this.doctorRepository = DoctorPickerFragment.this.doctorRepository;
            bindViews();
        }

        @Override
        public void bindViews() {
            super.bindViews();
            adapter = new DoctorListAdapter(doctors);
            doctorList.setAdapter(adapter);
            noMatterView.setVisibility(View.GONE);
        }
    }

    public class PickController extends DoctorListController implements TimeSelectionListener {

        public PickController() {
            super(DoctorPickerFragment.this.schedulerBridge, DoctorPickerFragment.this.billing);
            this.fragment = DoctorPickerFragment.this;
            this.doctorRepository = DoctorPickerFragment.this.doctorRepository;
            bindViews();
        }

        @Override
        public void bindViews() {
            super.bindViews();
            adapter = new DoctorPickerAdapter(doctors, this);
            doctorList.setAdapter(adapter);
            noMatterView.setOnClickListener(v -> onSelected(-1L));
        }

        @Override
        public void onSelected(long doctorId) {
            ((TimeSelectionListener) getActivity()).onSelected(doctorId);
        }
    }
}
