/*
 * Assigns a SwitchItemViewHolder's switcher and icon from views found by id in the row view;
 * unbind does nothing, so the references remain.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


@SuppressWarnings("ALL")
public final class SwitchItemViewHolder_ViewBinding implements Unbinder {
  public SwitchItemViewHolder_ViewBinding(SwitchItemViewHolder holder, View source) {
    // The lookup throws if R.id.switcher is missing or is not a Switch.
    holder.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    holder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
