/*
 * Shows two notification choices. Clicking one looks up the reception editor by its fragment tag,
 * passes it the number, and pops this screen off the back stack.
 */
package unnamed;

import android.os.Bundle;

import velbetra.pillstime.R;

/**
 * Notification choice of a reception: default notifications (1) or none (0). The choice goes to
 * the reception editor page and the picker closes.
 */
public class NotificationPickerFragment extends BaseFragment {

    @Override
    public int provideLayoutResId() {
        return R.layout.notification_picker;
    }

    @Override
    public void initDbHelper(Database database) {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The back arrow pops without passing a choice, so the editor keeps its current
        // notification type.
        getView().findViewById(R.id.backImageButton).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        getView().findViewById(R.id.defaultNotificationView).setOnClickListener(v -> select(1));
        getView().findViewById(R.id.noNotificationView).setOnClickListener(v -> select(0));
    }

    public final void select(int notificationType) {
        ReceptionEditorFragment editor = (ReceptionEditorFragment) getParentFragmentManager().findFragmentByTag("receptionEditor");
        // If no fragment is tagged receptionEditor, the choice is dropped, but the picker still
        // closes.
        if (editor != null) {
            editor.setNotificationType(notificationType);
        }
        getParentFragmentManager().popBackStack();
    }
}
