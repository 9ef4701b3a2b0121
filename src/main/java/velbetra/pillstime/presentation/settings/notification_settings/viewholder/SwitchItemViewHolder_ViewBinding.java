package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewFinder;

@SuppressWarnings("ALL")
public final class SwitchItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Both ids are required in source, as a Switch and as an ImageView.
   */
  public SwitchItemViewHolder_ViewBinding(SwitchItemViewHolder holder, View source) {
    holder.switcher = ViewFinder.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    holder.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  /**
   * This is empty, so holder references remain after unbinding.
   */
  @Override
  public void unbind() {
  }
}
