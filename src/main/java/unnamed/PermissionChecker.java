/*
 * Checks a permission in two stages: first the Context permission check for a pid and uid, then
 * the matching app op noted for a package. It returns PERMISSION_GRANTED, PERMISSION_DENIED, or -2
 * when the permission is held but its op is not allowed. checkPermission fills in the calling
 * process's own pid, uid and package name.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker {

    public static int checkPermissionForUid(Context context, String permission, int pid, int uid,String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        // A permission with no matching app op is decided by the first check alone.
        String appOp = AppOpsManagerCompat.permissionToOp(permission);
        if (appOp == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        if (packageName == null) {
            // With no package name given, the first package sharing the uid is used; a uid that
            // has no packages is denied.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }
        if (AppOpsManagerCompat.noteProxyOpNoThrow(context, appOp, packageName)
                != AppOpsManager.MODE_ALLOWED) {
            // Permission granted, but the matching app op is not allowed
            return -2;
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    public static int checkPermission( Context context, String permission) {
        final int myPid = Process.myPid();
        final int myUid = Process.myUid();
        final String myPackageName = context.getPackageName();
        return checkPermissionForUid( context, permission, myPid, myUid, myPackageName);
    }

}
