/*
 * Fills SubscriptionInfoActivity's title, info and backButton fields with views looked up by id
 * under source. ButterKnife throws IllegalStateException when a view is missing or has the wrong
 * type. unbind is empty, so the references stay in place.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import velbetra.pillstime.R;


public class SubscriptionInfoActivity_ViewBinding implements Unbinder {
  public SubscriptionInfoActivity_ViewBinding(SubscriptionInfoActivity target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
  }

    @Override
    public void unbind() {
    }
}
