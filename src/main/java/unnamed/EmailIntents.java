package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import velbetra.pillstime.R;

/**
 * Opens a mail app with a message to the app's feedback address.
 */
public final class EmailIntents {

    public static void sendEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        context.startActivity(Intent.createChooser(intent, null));
    }
}
