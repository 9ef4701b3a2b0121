/*
 * Adapter delegate for subscription rows in the general settings list. It claims any
 * SubscriptionItem and inflates a fixed layout into a BaseViewHolder. On bind it makes the whole
 * row ask the fragment's presenter to load subscription prices.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.SubscriptionItem;

public class SubscriptionDelegate extends AdapterDelegate<List<ListItem>> {

    public final GeneralSettingsFragment fragment;

    public SubscriptionDelegate(final GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isForViewType(final List<ListItem> items, final int position) {
        return items.get(position) instanceof SubscriptionItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // No item data is bound, so the row shows only the layout's own content.
        return new BaseViewHolder(inflater.inflate(R.layout.settings_subscription_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final List<ListItem> items, final int position, final RecyclerView.ViewHolder viewHolder, final List<Object> payloads) {
        final BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // Set on each bind, replacing any listener from the row's previous position.
        holder.itemView.setOnClickListener(v -> fragment.getPresenter().loadSubscriptionPrices());
    }
}
