/*
 * Holds the single title TextView of a header row, which TitleViewHolder_ViewBinding assigns
 * later.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.TextView;

import unnamed.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder{

    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
    }

}
