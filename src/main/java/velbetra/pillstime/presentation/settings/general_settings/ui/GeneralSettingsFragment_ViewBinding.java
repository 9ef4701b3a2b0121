/*
 * Looks up the toolbar and the RecyclerView in the inflated view and assigns them to the
 * fragment's public fields. findRequiredViewAsType fails, citing the quoted field description, if
 * either view is missing or has the wrong type.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public final class GeneralSettingsFragment_ViewBinding implements Unbinder {
  public GeneralSettingsFragment_ViewBinding(GeneralSettingsFragment target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", RecyclerView.class);
  }

  // Nothing to release: views are assigned straight to the fragment's fields.
  @Override
  public void unbind() {
  }
}
