/*
 * Checks whether Google Play services is usable and shows problems to the user, either as a dialog
 * or as a system notification. Dialogs come from buildErrorDialog, whose positive button goes
 * through a DialogRedirect to the error intent. showDialog then puts the dialog in a fragment that
 * suits the host activity. Notifications go through postErrorNotification, fed by
 * showErrorNotification or resolveError. Error code 18 instead starts a DelayedCheckHandler, which
 * checks again after two minutes. The notification channel id is shared state and is read under
 * LOCK.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.ConnectionErrorMessages;
import com.google.android.gms.common.internal.DialogRedirect;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.base.zap;

/**
 * Helper to check for Google Play services APK on the device and provide feedback options.
 */
public class AvailabilityHelper extends BaseAvailability {
    /**
     * Monitor that guards reads of channelId in getChannelId.
     */
    public static final Object LOCK = new Object();
    /**
     * Channel to post on for Android O and later. While it is null, postErrorNotification uses the
     * default availability channel and keeps that channel in place.
     */
    public String channelId;
    /**
     * Eagerly created shared instance that getInstance returns.
     */
    public static final AvailabilityHelper INSTANCE = new AvailabilityHelper();

    public static AvailabilityHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return super.isGooglePlayServicesAvailable(context);
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        // The DialogRedirect carries the error intent and requestCode, so pressing the positive
        // button starts that intent. The result is null for errorCode 0.
        return AvailabilityHelper.buildErrorDialog(activity, errorCode, DialogRedirect.getInstance(activity, createErrorIntent(activity, errorCode, "d"), requestCode), cancelListener);
    }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = this.getErrorDialog(activity, errorCode, requestCode, cancelListener);
        // A null dialog, such as for errorCode 0, means nothing is shown and the method reports
        // false.
        if(dialog != null) {
            AvailabilityHelper.showDialog(activity, dialog, "GooglePlayServicesErrorDialog", cancelListener);
            return true;
        }

        return false;
    }

    public void showErrorNotification(Context context, int errorCode) {
        // Request code 0 and no specific error text are used. If the PendingIntent comes back
        // null, postErrorNotification posts nothing.
        postErrorNotification(context, errorCode, null, getErrorResolutionPendingIntent(context, errorCode, 0, "n"));
    }

    public final boolean resolveError(Context context, ConnectionResult result, int requestCode) {
        PendingIntent resolution = getResolution(context, result);
        // Without a resolution nothing is posted and false is returned. With one, true is returned
        // even if the error code is 18 and the post is only deferred.
        boolean allowed = resolution != null;
        if(allowed) {
            postErrorNotification(context, result.getErrorCode(), null, GoogleApiActivity.a(context, resolution, requestCode));
            return true;
        }

        return allowed;
    }

    public final String getChannelId() {
        synchronized(LOCK) {
            return this.channelId;
        }
    }

    @Override
    public int getClientVersion(Context context, int requestCode) {
        return super.getClientVersion(context, requestCode);
    }

    @Override
    public final boolean isUserRecoverableError(int error) {
        return super.isUserRecoverableError(error);
    }

    @Override
    public Intent createErrorIntent(Context context, int error, String errorMessage) {
        return super.createErrorIntent(context, error, errorMessage);
    }

    @Override
    public PendingIntent getErrorPendingIntent(Context context, int error, int requestCode) {
        return super.getErrorPendingIntent(context, error, requestCode);
    }

    /**
     * A resolution carried by the result wins. Otherwise a PendingIntent is built from the error
     * code with request code 0, and that may be null.
     */
    public PendingIntent getResolution(Context context, ConnectionResult result) {
        if(result.hasResolution()) {
            return result.getResolution();
        }

        return this.getErrorPendingIntent(context, result.getErrorCode(), 0);
    }

    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    public static Dialog buildErrorDialog(Context context, int errorCode, DialogRedirect redirect, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = null;
        // Code 0 is ConnectionResult success, so there is no dialog to build.
        if(errorCode == 0) {
            return null;
        }

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        // The theme's alertDialogTheme attribute is resolved. Only when its resource entry is
        // named "Theme.Dialog.Alert" is the builder given theme 5. Otherwise the default builder
        // below is used.
        if("Theme.Dialog.Alert".equals(context.getResources().getResourceEntryName(typedValue.resourceId))) {
            builder = new AlertDialog.Builder(context, 5);
        }

        if(builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        builder.setMessage(ConnectionErrorMessages.getErrorMessage(context, errorCode));
        if(cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }

        String buttonMessage = ConnectionErrorMessages.getErrorDialogButtonMessage(context, errorCode);
        // The button, and the redirect behind it, is added only when the error has button text.
        // Without it the dialog can only be cancelled.
        if(buttonMessage != null) {
            builder.setPositiveButton(buttonMessage, redirect);
        }

        String title = ConnectionErrorMessages.getErrorTitle(context, errorCode);
        if(title != null) {
            builder.setTitle(title);
        }

        return builder.create();
    }

    public static void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        // Activities that implement ActivityHost get a SupportErrorDialogFragment shown through
        // their EditorNavigator. All others use the platform FragmentManager. Both fragments use
        // the given tag.
        if(activity instanceof ActivityHost) {
            EditorNavigator navigator = ((ActivityHost)activity).getEditorNavigator();
            SupportErrorDialogFragment.newInstance(dialog, cancelListener).show(navigator, tag);
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragment.newInstance(dialog, cancelListener).show(fragmentManager, tag);
    }

    @TargetApi(value = 20)
    public final void postErrorNotification(Context context, int errorCode, String specificPrivateGoogleError, PendingIntent errorPendingIntent) {
        // For code 18, nothing is posted now. In two minutes the handler checks the status again
        // and notifies only if the new status is user-recoverable.
        if(errorCode == 18) {
            // check again later instead of notifying now
            sendDelayedCheck(context);
            return;
        }

        // With no intent to open, no notification is built.
        if(errorPendingIntent == null) {
            return;
        }

        String title = ConnectionErrorMessages.getErrorNotificationTitle(context, errorCode);
        String message = ConnectionErrorMessages.getErrorNotificationMessage(context, errorCode);
        Resources resources = context.getResources();
        NotificationManager nm = (NotificationManager) context.getSystemService("notification");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // Local-only keeps the notification off paired devices. Auto-cancel removes it once it is
        // tapped.
        notificationBuilder.setLocalOnly(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(title);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        notificationBuilder.setStyle(bigTextStyle);
        // On Wear, the notification uses the app's own icon and priority 2. The intent is attached
        // as an open-on-phone action when that is supported, and as the content intent otherwise.
        if(WearUtils.isWear(context)) {
            Preconditions.checkState(VersionUtils.hasPlatformSupport());
            notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
            notificationBuilder.setPriority(2);
            if(WearUtils.isOpenOnPhoneSupported(context)) {
                notificationBuilder.addAction(GoogleDrawableIds.common_full_open_on_phone, resources.getString(StringIds.common_open_on_phone), errorPendingIntent);
            }
            else {
                notificationBuilder.setContentIntent(errorPendingIntent);
            }
        }
        else {
            // On other devices, the notification uses the system warning icon, a ticker, a
            // timestamp and the content intent. Plain content text is set alongside the big-text
            // style.
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_warning);
            notificationBuilder.setTicker(resources.getString(StringIds.common_google_play_services_notification_ticker));
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setContentIntent(errorPendingIntent);
            notificationBuilder.setContentText((CharSequence) message);
        }

        if(VersionUtils.isAtLeastOreo()) {
            Preconditions.checkState(VersionUtils.isAtLeastOreo());
            String chId = this.getChannelId();
            // With no channel configured, the fixed default channel is created with importance 4
            // if it is missing. If it exists but its name differs from the current localized name,
            // it is renamed and registered again so the change takes effect.
            if(chId == null) {
                chId = "com.google.android.gms.availability";
                NotificationChannel notChannel = nm.getNotificationChannel("com.google.android.gms.availability");
                String notChannelName = ConnectionErrorMessages.getDefaultNotificationChannelName(context);
                if(notChannel == null) {
                    nm.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability", notChannelName, 4));
                }
                else if(!notChannelName.contentEquals(notChannel.getName())) {
                    notChannel.setName(notChannelName);
                    nm.createNotificationChannel(notChannel);
                }
            }

            notificationBuilder.setChannelId(chId);
        }

        Notification notification = notificationBuilder.build();
        int notificationId;
        // Codes 1, 2 and 3 share id 10436 and also clear SuppressionFlags.suppressed. Every other
        // code uses 39789. Because ids are shared, a later notification replaces an earlier one
        // with the same id: code 2 then code 3 leaves only the code 3 notification.
        if(errorCode != 1 && errorCode != 2 && errorCode != 3) {
            notificationId = 39789;
        }
        else {
            notificationId = 10436;
            SuppressionFlags.suppressed.set(false);
        }

        nm.notify(notificationId, notification);
    }

    public final void sendDelayedCheck(Context context) {
        // Message 1 after 120000 ms, which is two minutes.
        new DelayedCheckHandler(context).sendEmptyMessageDelayed(1, 120000L);
    }


    /**
     * Inner class, so each handler keeps a reference to the AvailabilityHelper that created it.
     */
    @SuppressLint(value = {"HandlerLeak"})
    public final class DelayedCheckHandler extends zap {
        public final Context appContext;

        public DelayedCheckHandler(Context context) {
            // Uses the calling thread's looper when it has one. Otherwise it uses the main looper,
            // so callers on plain background threads still work.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            // Keeps the application context rather than the caller's context for the length of the
            // delay.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message message) {
            int what = message.what;
            // Messages other than 1 are ignored apart from building unused text.
            if(what != 1) {
                // the text is built but not used
                new StringBuilder(50).append("Don't know how to handle this message: ").append(what).toString();
            }
            else {
                // If the status is still 18 and is counted as recoverable, showErrorNotification
                // schedules another check, and the cycle repeats every two minutes.
                int status = AvailabilityHelper.this.isGooglePlayServicesAvailable(this.appContext);
                if(AvailabilityHelper.this.isUserRecoverableError(status)) {
                    AvailabilityHelper.this.showErrorNotification(this.appContext, status);
                }
            }
        }
    }

}
