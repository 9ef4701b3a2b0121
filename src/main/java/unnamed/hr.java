package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class hr extends DialogFragment {
    public Dialog a = null;
    public DialogInterface.OnCancelListener a_4 = null;

    /**
     * The dialog's own cancel and dismiss listeners are removed. Cancels are then routed through
     * this fragment's onCancel.
     */
    public static hr a(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        hr fragment = new hr();
        Dialog mDialog1 = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        mDialog1.setOnCancelListener(null);
        mDialog1.setOnDismissListener(null);
        fragment.a = mDialog1;
        if (cancelListener != null) {
            fragment.a_4 = cancelListener;
        }

        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.a_4 != null) {
            this.a_4.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When no dialog is set, as in a fragment the system recreates through its no-argument
        // constructor, showing is turned off so a null dialog is never displayed.
        if (this.a == null) {
            this.setShowsDialog(false);
        }

        return this.a;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
