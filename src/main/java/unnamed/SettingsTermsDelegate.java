/*
 * Adapter delegate for the TermsOfUserItem row of the general settings list. It claims positions
 * holding that item and inflates the navigation row layout. On bind it sets a fixed icon and text,
 * plus a click listener that asks the fragment's presenter to open the terms of use.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.general_settings.ui.GeneralSettingsFragment;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.TermsOfUserItem;
import velbetra.pillstime.presentation.settings.general_settings.ui.adapter.viewholder.NavigationViewHolder;

public class SettingsTermsDelegate extends AdapterDelegate<List<ListItem>> {

    public final GeneralSettingsFragment fragment;

    public SettingsTermsDelegate(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isForViewType(List<ListItem> items, int position) {
        return items.get(position) instanceof TermsOfUserItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NavigationViewHolder(
                inflater.inflate(R.layout.view_settings_item_with_transition, parent, false));
    }

    @Override
    public void onBindViewHolder(List<ListItem> items,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {

        NavigationViewHolder  vh = (NavigationViewHolder) holder;

        // The icon and text are constants; nothing is read from the item at this position.
        vh.icon.setImageResource(R.drawable.ic_terms_of_use);
        vh.text.setText(R.string.subscription_pp_tou_1);

        // The listener is set on the whole row view and replaced on every bind, so a recycled
        // holder never keeps an earlier row's listener.
        holder.itemView.setOnClickListener(view -> fragment.getPresenter().openTermsOfUse());
    }
}
