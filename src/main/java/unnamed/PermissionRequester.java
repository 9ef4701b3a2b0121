/*
 * Checks the configured permissions, asks the system only for those not yet granted, and turns the
 * result into one granted or one denied callback. request() starts the flow.
 * onRequestPermissionsResult, forwarded by the host, finishes it when the request code matches.
 * Either listener may be unset, and then that outcome is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity's user for permissions and reports the answer. Registered with the activity
 * (BaseActivity.addListener), it receives the activity's permission results.
 */
public class PermissionRequester extends FragmentPlugin {

    /**
     * Tags the system request, so results of other requests in the same activity are ignored.
     */
    public static final int REQUEST_CODE = 7301;

    public interface OnGrantedListener {
        void onGranted();
    }

    public interface OnDeniedListener {
        void onDenied(List<String> deniedPermissions);
    }

    public final Activity activity;
    public final String[] permissions;
    public OnGrantedListener onGrantedListener;
    public OnDeniedListener onDeniedListener;

    public PermissionRequester(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void setOnGrantedListener(OnGrantedListener listener) {
        this.onGrantedListener = listener;
    }

    public void setOnDeniedListener(OnDeniedListener listener) {
        this.onDeniedListener = listener;
    }

    /** Reports at once when all permissions are held, else asks the user. */
    public void request() {
        // Only permissions that are still missing are requested; granted ones are not asked again.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is held (or the array is empty), the granted listener fires
        // synchronously and no system dialog appears.
        if (missing.isEmpty()) {
            if (onGrantedListener != null) {
                onGrantedListener.onGranted();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // An empty result array means the request was interrupted. In that case the current state
        // of every configured permission is checked instead.
        if (permissions.length == 0) {
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        // Otherwise each result pairs with the permission at the same index. For example, results
        // [GRANTED, DENIED] for [A, B] report only B as denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The denied listener receives only the denied names, in result order.
        if (denied.isEmpty()) {
            if (onGrantedListener != null) {
                onGrantedListener.onGranted();
            }
        } else if (onDeniedListener != null) {
            onDeniedListener.onDenied(denied);
        }
    }
}
