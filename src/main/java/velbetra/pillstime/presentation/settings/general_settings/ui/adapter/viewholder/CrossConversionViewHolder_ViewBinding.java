package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public final class CrossConversionViewHolder_ViewBinding implements Unbinder {

    /**
     * Every lookup is required. A layout that lacks one of these ids, or has another view type
     * there, fails when the row is bound rather than later on first use. The quoted text only
     * names the field in that failure.
     */
    public CrossConversionViewHolder_ViewBinding(CrossConversionViewHolder target, View source) {
        target.wtTitle = ViewUtils.findRequiredViewAsType(source, R.id.wt_title, "field 'wtTitle'",
            TextView.class);
        target.wtDescription = ViewUtils.findRequiredViewAsType(source, R.id.wt_description,
            "field 'wtDescription'", TextView.class);
        target.wtIcon = ViewUtils.findRequiredViewAsType(source, R.id.wt_icon, "field 'wtIcon'",
            ImageView.class);
        target.burnItTitle = ViewUtils.findRequiredViewAsType(source, R.id.burn_it_title,
            "field 'burnItTitle'", TextView.class);
        target.burnItDescription = ViewUtils.findRequiredViewAsType(source,
            R.id.burn_it_description, "field 'burnItDescription'", TextView.class);
        target.burnItIcon = ViewUtils.findRequiredViewAsType(source, R.id.burn_it_icon,
            "field 'burnItIcon'", ImageView.class);
    }
}
