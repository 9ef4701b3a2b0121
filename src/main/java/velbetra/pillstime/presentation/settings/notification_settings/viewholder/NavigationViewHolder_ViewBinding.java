/*
 * Fills a NavigationViewHolder's public fields with views looked up by id in the row view, and
 * leaves unbind empty, so the holder keeps those references.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


@SuppressWarnings("ALL")
public final class NavigationViewHolder_ViewBinding implements Unbinder {
  public NavigationViewHolder_ViewBinding(NavigationViewHolder holder, View source) {
    // Each lookup fails if the id is absent or the view has another type, and the quoted string
    // names the field in that error.
    holder.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    holder.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    holder.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
