/*
 * Holds the description, text and icon views of one navigation row; the public fields stay null
 * until NavigationViewHolder_ViewBinding fills them.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseViewHolder;

public final class NavigationViewHolder extends BaseViewHolder{

    public TextView description;
    public TextView text;
    public ImageView icon;

    public NavigationViewHolder(View view) {
        super(view);
    }

}
