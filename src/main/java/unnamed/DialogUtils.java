package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import velbetra.pillstime.R;

/**
 * Dialogs of the settings screen.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Asks whether ads may be personalised: "yes" and "no" go to the two listeners. */
    public static void showPersonalizedAdsDialog(Context context, DialogInterface.OnClickListener yes,
                                                 DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.settings_personalized_ads)
                .setMessage(R.string.settings_personalized_ads_question)
                .setPositiveButton(R.string.settings_yes, yes)
                .setNegativeButton(R.string.settings_no, no)
                .show();
    }
}
