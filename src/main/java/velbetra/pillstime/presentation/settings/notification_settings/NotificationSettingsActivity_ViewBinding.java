/*
 * Assigns the toolbar, settings list and title fields of a NotificationSettingsActivity from views
 * found under source.
 */
package velbetra.pillstime.presentation.settings.notification_settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class NotificationSettingsActivity_ViewBinding implements Unbinder {

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target,
                                                    View source) {
        // Each lookup throws, naming the field, if the id is absent or its view is not of the
        // given class. All three views must therefore be present in the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.settings = Utils.findRequiredViewAsType(source, R.id.settings,
                "field 'settings'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }
}
