/*
 * Holds the views of a settings list row made of two groups, wt and burn_it, each with a title, a
 * description and an icon. CrossConversionViewHolder_ViewBinding fills the six public fields from
 * the ids named in the BindView annotations.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import velbetra.pillstime.R;

import unnamed.BaseViewHolder;

public final class CrossConversionViewHolder extends BaseViewHolder {

    @BindView(R.id.wt_title) public TextView wtTitle;
    @BindView(R.id.wt_description) public TextView wtDescription;
    @BindView(R.id.wt_icon) public ImageView wtIcon;
    @BindView(R.id.burn_it_title) public TextView burnItTitle;
    @BindView(R.id.burn_it_description) public TextView burnItDescription;
    @BindView(R.id.burn_it_icon) public ImageView burnItIcon;

    public CrossConversionViewHolder(View itemView) {
        super(itemView);
    }
}
