/*
 * Holds the text and icon views of a navigation row in the general settings list.
 * NavigationViewHolder_ViewBinding assigns both fields from the text and icon ids.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import velbetra.pillstime.R;

import unnamed.BaseViewHolder;

public final class NavigationViewHolder extends BaseViewHolder {

    @BindView(R.id.text) public TextView text;
    @BindView(R.id.icon) public ImageView icon;

    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
