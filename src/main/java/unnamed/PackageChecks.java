/*
 * isPackageFlagged returns true only when bit 0x200000 is set in the named package's
 * ApplicationInfo flags, and false when the package isn't found. isFeatureEnabled always returns
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageChecks {

    public static boolean isPackageFlagged(Context context, String packageName) {
        "com.google.android.gms".equals(packageName);
        try {
            if ((InstanceHolder.getManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

}
