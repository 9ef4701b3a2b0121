/*
 * Fills SelectionActivity's toolbar, items and title fields with views looked up by id under
 * source. ButterKnife's findRequiredViewAsType throws IllegalStateException if a view is missing
 * or has the wrong type. unbind is empty, so the fields keep their view references afterward.
 */
package velbetra.pillstime.presentation.settings.selection.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class SelectionActivity_ViewBinding implements Unbinder {
  public SelectionActivity_ViewBinding(SelectionActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
