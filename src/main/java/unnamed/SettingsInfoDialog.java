/*
 * Wraps an AppCompatDialog built from one layout. The constructor sets the content, the setters
 * fill the version and date texts and attach click listeners to four views found by id, and show,
 * dismiss and isShowing pass straight to the dialog. Setters work before show because the content
 * is already set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import velbetra.pillstime.R;

/**
 * The app's info dialog: version and build date, with links to the sound settings, feedback,
 * restoring purchases and refreshing the subscription.
 */
public class SettingsInfoDialog {

    /**
     * Created once per wrapper; each setter looks its view up in it by id on every call.
     */
    public final AppCompatDialog dialog;

    public SettingsInfoDialog(Context context) {
        dialog = new AppCompatDialog(context);
        dialog.setContentView(R.layout.settings_info_dialog);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The id must exist in settings_info_dialog, since findViewById returns null otherwise and the
     * setText call would throw.
     */
    public void setVersion(String version) {
        ((TextView) dialog.findViewById(R.id.info_version)).setText(version);
    }

    public void setDate(String date) {
        ((TextView) dialog.findViewById(R.id.info_date)).setText(date);
    }

    /**
     * Replaces any listener set before on the same view.
     */
    public void setOnSoundSettingsClickListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.info_sound_settings).setOnClickListener(listener);
    }

    public void setOnFeedbackClickListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.info_feedback).setOnClickListener(listener);
    }

    public void setOnRestorePurchasesClickListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.info_restore_purchases).setOnClickListener(listener);
    }

    public void setOnRefreshSubscriptionClickListener(View.OnClickListener listener) {
        dialog.findViewById(R.id.info_refresh_subscription).setOnClickListener(listener);
    }
}
