/*
 * Holds the single Switch of a switch row in the general settings list, assigned from the switcher
 * id by SwitchItemViewHolder_ViewBinding.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import velbetra.pillstime.R;

import unnamed.BaseViewHolder;

public final class SwitchItemViewHolder extends BaseViewHolder {

    @BindView(R.id.switcher) public Switch switcher;

    public SwitchItemViewHolder(View itemView) {
        super(itemView);
    }
}
