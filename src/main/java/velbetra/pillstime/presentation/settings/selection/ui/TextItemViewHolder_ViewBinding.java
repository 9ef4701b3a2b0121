package velbetra.pillstime.presentation.settings.selection.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public final class TextItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Binds the row's text view by R.id.text. Until this runs, target.text is null.
   */
  public TextItemViewHolder_ViewBinding(TextItemViewHolder target, View source) {
    target.text = ViewUtils.findRequiredViewAs(source, R.id.text, "field 'text'", TextView.class);
  }
}
