/*
 * Version policy for dynamic module loading. It decides between the versions reported by zzb and
 * by zza(…, true), and records the choice in zzc.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

public final class ModuleSelector implements DynamiteModule.VersionPolicy {
    // prefers the local module and only falls back to the remote one
    @Override
    public final zzn zza(Context context, String moduleId, zzm versions) throws DynamiteModule.LoadingException {
        zzn result = new zzn();
        result.zza = versions.zzb(context, moduleId);
        // A non-zero zzb version sets zzc to -1, and zza is never queried. Otherwise zza is
        // queried, and a non-zero result sets zzc to 1. If both are 0, zzc is not assigned here.
        if((result.zza) != 0) {
            result.zzc = -1;
        }
        else {
            result.zzb = versions.zza(context, moduleId, true);
            if((result.zzb) != 0) {
                result.zzc = 1;
            }
        }

        return result;
    }
}
