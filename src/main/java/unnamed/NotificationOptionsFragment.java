/*
 * Notification-options step of the medicine editor. initDbHelper builds the repository that
 * initViews hands to the controller, so presenterWrapper must be set before initViews runs. Next
 * pushes a MedicineFragment for the same medicine onto the back stack, and both back buttons pop
 * it. onResume logs an analytics event only when the host editor is not editing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.MedicineEditor.Activities.ActivityMedicineEditor;
import velbetra.pillstime._logic.PillsTimeApp;

public final class NotificationOptionsFragment extends BaseFragment {

    public ItemRepository presenterWrapper;
    public NotificationOptionsController editorPresenter;
    public long medicineId;

    @Override
    public void initDbHelper(Database database) {
        presenterWrapper = new ItemRepository(database);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing flag means not edit mode, which also hides the completion line below.
        boolean editMode = getArguments().getBoolean("isMedicineMaster", false);
        // This field is what onNextClicked forwards; it reads 0 when the key is absent.
        medicineId = getArguments().getLong("medicineIdKey");
        // The host is cast without a check, so this fragment must be hosted by
        // ActivityMedicineEditor here.
        editorPresenter = new NotificationOptionsController((ActivityMedicineEditor) getActivity(), getNavigator(), getView(), presenterWrapper, editMode);

        View view = getView();

        view.findViewById(R.id.backImageButton).setOnClickListener(v -> onBackClicked());
        view.findViewById(R.id.button_back3).setOnClickListener(v -> onBackClicked());

        view.findViewById(R.id.button_next).setOnClickListener(v -> onNextClicked());

        // This local shadows the field and reads -1 when the key is absent.
        long medicineId = getArguments().getLong("medicineIdKey", -1);
        editorPresenter.loadMedicine(medicineId);

        if (!editMode) {
            getView().findViewById(R.id.completionLine).setVisibility(View.GONE);
        }

    }

    @Override
    public int provideLayoutResId() {
        return R.layout.hasty_medicine_editor_notification_options;
    }

    public final void onNextClicked() {
        Fragment fragment = new MedicineFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("medicineIdKey", this.medicineId);
        // The next screen is always opened in edit mode, whatever this screen's mode was.
        arguments.putBoolean("isMedicineMaster", true);

        fragment.setArguments(arguments);

        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // The last two animations play when the back stack is popped to return here.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        // Adding to the back stack lets a later popBackStack return to this screen.
        transaction.addToBackStack("final");
        transaction.replace(R.id.fragmentLayout, fragment);
        transaction.commit();
    }

    public final void onBackClicked() {
        FragmentManager manager = getFragmentManager();
        manager.popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof ActivityMedicineEditor) {
            if (!((ActivityMedicineEditor) getActivity()).getEditing()) {
                // The instanceof check keeps this from throwing when another activity hosts the
                // fragment.
                PillsTimeApp.getAnalytics().logEvent("notification_picker_screen", (Bundle) null);
            }
        }
    }
}
