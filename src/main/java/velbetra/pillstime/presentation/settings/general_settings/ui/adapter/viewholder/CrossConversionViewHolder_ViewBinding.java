/*
 * Fills the six view fields of a CrossConversionViewHolder by looking each id up under the given
 * source view and casting it to the declared widget type.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public final class CrossConversionViewHolder_ViewBinding implements Unbinder {

    public CrossConversionViewHolder_ViewBinding(CrossConversionViewHolder target, View source) {
        // findRequiredViewAsType throws if the id is absent from source or its view has another
        // type, and the message names the field. A layout that lacks any of the six ids therefore
        // fails here rather than later, when the field is used.
        target.wtTitle = Utils.findRequiredViewAsType(source, R.id.wt_title, "field 'wtTitle'",
            TextView.class);
        target.wtDescription = Utils.findRequiredViewAsType(source, R.id.wt_description,
            "field 'wtDescription'", TextView.class);
        target.wtIcon = Utils.findRequiredViewAsType(source, R.id.wt_icon, "field 'wtIcon'",
            ImageView.class);
        target.burnItTitle = Utils.findRequiredViewAsType(source, R.id.burn_it_title,
            "field 'burnItTitle'", TextView.class);
        target.burnItDescription = Utils.findRequiredViewAsType(source,
            R.id.burn_it_description, "field 'burnItDescription'", TextView.class);
        target.burnItIcon = Utils.findRequiredViewAsType(source, R.id.burn_it_icon,
            "field 'burnItIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
