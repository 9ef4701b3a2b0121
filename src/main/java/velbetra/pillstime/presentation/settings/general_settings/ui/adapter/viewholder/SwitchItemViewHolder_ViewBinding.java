/*
 * Assigns the switcher field of a SwitchItemViewHolder from the view with the switcher id under
 * source. A missing or non-Switch view throws, and the message names the field.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public final class SwitchItemViewHolder_ViewBinding implements Unbinder {

  public SwitchItemViewHolder_ViewBinding(SwitchItemViewHolder target, View source) {
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'",
        Switch.class);
  }

    @Override
    public void unbind() {
    }
}
