package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionSelector implements DynamiteModule.a {
    /**
     * Chooses the local module (-1) when its version is at least the remote one,
     * the remote module (1) otherwise, and none (0) when neither version exists.
     */
    @Override
    public final DynamiteModule.a.b a(Context context, String moduleName, DynamiteModule.a.a_2 versionPolicy) {
        DynamiteModule.a.b vInfo = new DynamiteModule.a.b();

        vInfo.a = versionPolicy.a(context, moduleName);
        // The boolean passed to the second version query depends on whether the first query
        // returned 0.
        if (vInfo.a != 0) {
            vInfo.b = versionPolicy.a(context, moduleName, false);
        } else {
            vInfo.b = versionPolicy.a(context, moduleName, true);
        }

        if (vInfo.a != 0 || vInfo.b != 0) {
            // Equal versions choose -1, so a tie never selects 1.
            if (vInfo.a >= vInfo.b) {
                vInfo.c = -1;
            } else {
                vInfo.c = 1;
            }
        } else {
            vInfo.c = 0;
        }
        return vInfo;
    }
}
