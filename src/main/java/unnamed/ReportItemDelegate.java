/*
 * An adapter delegate for the general-settings list that handles ReportItem rows. It shows a fixed
 * contact-us label and icon and calls sendEmail on the fragment's presenter when tapped. It reads
 * nothing from the item itself, so every ReportItem row looks the same.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.ReportItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.NavigationViewHolder;

public final class ReportItemDelegate extends AdapterDelegate<List<ListItem>> {

    public final GeneralSettingsFragment fragment;

    public ReportItemDelegate(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isForViewType(List<ListItem> items, int i) {
        return items.get(i) instanceof ReportItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        return new NavigationViewHolder(layoutInflater.inflate(
                R.layout.view_settings_item_with_transition, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(List<ListItem> items, int i, RecyclerView.ViewHolder viewHolder, List<Object> list) {
        // The cast holds because this delegate's onCreateViewHolder created the holder for every
        // row it matched.
        NavigationViewHolder reportViewHolder = (NavigationViewHolder) viewHolder;

        reportViewHolder.text.setText(R.string.settings_contact_us);
        reportViewHolder.icon.setImageResource(R.drawable.call_us);
        // The presenter is fetched on each tap rather than stored at bind time.
        viewHolder.itemView.setOnClickListener(v -> fragment.getPresenter().sendEmail());
    }

}
