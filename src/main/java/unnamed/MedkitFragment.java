package unnamed;

import android.os.Bundle;

import velbetra.pillstime.R;

/**
 * The medkit tab: the stored medicines in their groups (current, upcoming, paused and finished).
 * A row opens MedicineInfoFragment; the list is rebuilt on every start, so changes made there show.
 */
public class MedkitFragment extends BaseFragment {

    public DoseStore settingsDao;
    public ItemRepository medicineRepository;
    public ListController controller;

    @Override
    public int provideLayoutResId() {
        return R.layout.medkit_fragment;
    }

    @Override
    public void initDbHelper(Database database) {
        settingsDao = new DoseStore(database);
        medicineRepository = new ItemRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        controller = new ListController(getView(), (HostActivity) getActivity(), settingsDao, medicineRepository);
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        controller.release();
    }
}
