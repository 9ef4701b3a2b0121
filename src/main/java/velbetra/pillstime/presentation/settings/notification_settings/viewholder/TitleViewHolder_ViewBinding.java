/*
 * Sets a TitleViewHolder's title to the view with id title inside the given row view, and unbind
 * leaves that field as it is.
 */
package velbetra.pillstime.presentation.settings.notification_settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


@SuppressWarnings("ALL")
public final class TitleViewHolder_ViewBinding implements Unbinder {
  public TitleViewHolder_ViewBinding(TitleViewHolder holder, View source) {
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
