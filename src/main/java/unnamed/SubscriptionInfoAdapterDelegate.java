/*
 * Renders the settings row for a SubscriptionInfoItem as a navigation entry in a list of ListItem
 * values. The holder is inflated from a layout with no content set at creation. Each bind sets the
 * icon, the label and a click handler that asks the fragment's presenter to open the subscription
 * info.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionInfoItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.NavigationViewHolder;

public class SubscriptionInfoAdapterDelegate extends AdapterDelegate<List<ListItem>> {

  public final GeneralSettingsFragment fragment;

  public SubscriptionInfoAdapterDelegate(GeneralSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean isForViewType(List<ListItem> items, int position) {
    // instanceof matches that class and any subclass, and a null entry never matches.
    return items.get(position) instanceof SubscriptionInfoItem;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new NavigationViewHolder(inflater.inflate(R.layout.view_settings_item_with_transition, parent, false));
  }

  @Override
  public void onBindViewHolder(List<ListItem> item, int position,
                               RecyclerView.ViewHolder viewHolder,
                               List<Object> payloads) {
    NavigationViewHolder holder = (NavigationViewHolder) viewHolder;
    // Set on every bind, so it replaces any listener left from an earlier use of a recycled
    // holder.
    holder.itemView.setOnClickListener(v -> fragment.getPresenter().openSubscriptionInfo());
    holder.icon.setImageResource(R.drawable.ic_subscriptions_info);
    holder.text.setText(R.string.subscription_about_subs);
  }
}
