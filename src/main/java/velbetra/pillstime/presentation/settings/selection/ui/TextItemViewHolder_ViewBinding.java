/*
 * Assigns the holder's text field from the view with id text under source. ButterKnife throws
 * IllegalStateException if that view is missing or is not a TextView.
 */
package velbetra.pillstime.presentation.settings.selection.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public final class TextItemViewHolder_ViewBinding implements Unbinder {
  public TextItemViewHolder_ViewBinding(TextItemViewHolder target, View source) {
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
