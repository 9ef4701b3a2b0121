package velbetra.pillstime.presentation.settings.selection.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public class SelectionActivity_ViewBinding implements Unbinder {
  /**
   * Fills the three view fields by layout id. This must run before initialize, which uses all of
   * them.
   */
  public SelectionActivity_ViewBinding(SelectionActivity target, View source) {
    target.toolbar = ViewUtils.findRequiredViewAs(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.items = ViewUtils.findRequiredViewAs(source, R.id.items, "field 'items'", RecyclerView.class);
    target.title = ViewUtils.findRequiredViewAs(source, R.id.title, "field 'title'", TextView.class);
  }
}
