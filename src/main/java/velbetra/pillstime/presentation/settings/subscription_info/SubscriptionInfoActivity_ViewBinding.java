package velbetra.pillstime.presentation.settings.subscription_info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import velbetra.pillstime.R;

import unnamed.ViewUtils;

public class SubscriptionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Fills title, info and backButton by layout id. initialize reads all three, so binding must
   * come first.
   */
  public SubscriptionInfoActivity_ViewBinding(SubscriptionInfoActivity target, View source) {
    target.title = ViewUtils.findRequiredViewAs(source, R.id.title, "field 'title'", TextView.class);
    target.info = ViewUtils.findRequiredViewAs(source, R.id.info, "field 'info'", RecyclerView.class);
    target.backButton = ViewUtils.findRequiredViewAs(source, R.id.backButton, "field 'backButton'", ImageButton.class);
  }
}
