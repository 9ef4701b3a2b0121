package unnamed;

import android.content.Context;

/**
 * An activity or fragment that hosts FragmentPlugins.
 */
public interface PluginHost {
    Context getContext();

    void requestPermissionsCompat(String[] permissions, int requestCode);

    int checkPermission(String permission);
}
