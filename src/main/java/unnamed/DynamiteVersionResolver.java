package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Picks the higher of the local and remote module versions, preferring remote when they are equal.
 */
public final class DynamiteVersionResolver implements DynamiteModule.VersionPolicy {
  @Override
  public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId,
      DynamiteModule.VersionPolicy.IVersions moduleManager) throws DynamiteModule.LoadingException {
    DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
    // Query the local version.
    result.localVersion = moduleManager.getLocalVersion(context, moduleId);
    // The third argument is true only when no local version exists.
    if (result.localVersion != 0) {
      result.remoteVersion = moduleManager.getRemoteVersion(context, moduleId, false);
    } else {
      result.remoteVersion = moduleManager.getRemoteVersion(context, moduleId, true);
    }
    // When both versions are zero the selection is 0. A tie goes to remote: local 3 and remote 3
    // give +1, while local 5 and remote 3 give -1.
    if (result.localVersion == 0 && result.remoteVersion == 0) {
      result.selection = 0;
    } else if (result.remoteVersion >= result.localVersion) {
      result.selection = +1;
    } else {
      result.selection = -1;
    }
    return result;
  }
}
