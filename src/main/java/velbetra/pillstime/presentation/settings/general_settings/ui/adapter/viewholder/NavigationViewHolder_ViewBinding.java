/*
 * Assigns the text and icon fields of a NavigationViewHolder from views found under source. It
 * fails at once, naming the field, if either id is missing or its view is not a TextView or
 * ImageView as declared.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public final class NavigationViewHolder_ViewBinding implements Unbinder {

    public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'",
            TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'",
            ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
