package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleSelector implements DynamiteModule.VersionPolicy {
    // prefers the local module and only falls back to the remote one
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, moduleId);
        // A nonzero local version selects -1 without asking for the remote version. If both
        // versions are 0, selection keeps the value SelectionResult starts with.
        if((result.localVersion) != 0) {
            result.selection = -1;
        }
        else {
            result.remoteVersion = versions.a(context, moduleId, true);
            if((result.remoteVersion) != 0) {
                result.selection = 1;
            }
        }

        return result;
    }
}
