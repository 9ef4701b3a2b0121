/*
 * Sets a toolbar as the host activity's support action bar and hides the bar's title; a null
 * toolbar is skipped.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Makes a screen's toolbar the action bar of its host activity.
 */
public final class ToolbarHelper {
    public static void setupToolbar(HostActivity activity, Toolbar toolbar) {
        // With no toolbar the action bar stays as it was.
        if (toolbar == null) return;
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public static void setup(HostActivity activity, View toolbar) {
        setupToolbar(activity, (Toolbar) toolbar);
    }
}
