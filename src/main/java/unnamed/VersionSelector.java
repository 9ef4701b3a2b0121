package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class VersionSelector implements DynamiteModule.VersionPolicy {
    /**
     * Chooses the local module (-1) when its version is at least the remote one,
     * the remote module (1) otherwise, and none (0) when neither version exists.
     */
    @Override
    public final zzn zza(Context context, String moduleName, zzm versionPolicy) throws DynamiteModule.LoadingException {
        zzn vInfo = new zzn();

        vInfo.zza = versionPolicy.zzb(context, moduleName);
        // The boolean passed to the second version query depends on whether the first query
        // returned 0.
        if (vInfo.zza != 0) {
            vInfo.zzb = versionPolicy.zza(context, moduleName, false);
        } else {
            vInfo.zzb = versionPolicy.zza(context, moduleName, true);
        }

        if (vInfo.zza != 0 || vInfo.zzb != 0) {
            // Equal versions choose -1, so a tie never selects 1.
            if (vInfo.zza >= vInfo.zzb) {
                vInfo.zzc = -1;
            } else {
                vInfo.zzc = 1;
            }
        } else {
            vInfo.zzc = 0;
        }
        return vInfo;
    }
}
