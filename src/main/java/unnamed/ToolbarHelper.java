package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Makes a screen's toolbar the action bar of its host activity.
 */
public final class ToolbarHelper {
    public static void setupToolbar(HostActivity activity, Toolbar toolbar) {
        if (toolbar == null) return;
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
