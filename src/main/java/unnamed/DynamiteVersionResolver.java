package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzm;
import com.google.android.gms.dynamite.zzn;

/**
 * Picks the higher of the local and remote module versions, preferring remote when they are equal.
 */
public final class DynamiteVersionResolver implements DynamiteModule.VersionPolicy {
  @Override
  public final zzn zza(Context context, String moduleId,
      zzm moduleManager) throws DynamiteModule.LoadingException {
    zzn result = new zzn();
    // Query the local version.
    result.zza = moduleManager.zzb(context, moduleId);
    // The third argument is true only when no local version exists.
    if (result.zza != 0) {
      result.zzb = moduleManager.zza(context, moduleId, false);
    } else {
      result.zzb = moduleManager.zza(context, moduleId, true);
    }
    // When both versions are zero the selection is 0. A tie goes to remote: local 3 and remote 3
    // give +1, while local 5 and remote 3 give -1.
    if (result.zza == 0 && result.zzb == 0) {
      result.zzc = 0;
    } else if (result.zzb >= result.zza) {
      result.zzc = +1;
    } else {
      result.zzc = -1;
    }
    return result;
  }
}
