/*
 * Holds the switch and icon views of one toggle row; both public fields stay null until
 * SwitchItemViewHolder_ViewBinding assigns them.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import unnamed.BaseViewHolder;

public final class SwitchItemViewHolder extends BaseViewHolder {

    public Switch switcher;
    public ImageView icon;

    public SwitchItemViewHolder(View view) {
        super(view);
    }

}
