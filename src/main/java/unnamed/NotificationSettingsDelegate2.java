/*
 * Renders the SwitchSettingItem entries of a settings list as a switch row with the vibration icon
 * and label. Binding sets the switch from the item's enabled flag, then attaches a listener that
 * reports each toggle to the activity's presenter.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.viewholder.SwitchItemViewHolder;

public final class NotificationSettingsDelegate2 extends AdapterDelegate<List<ListItem>> {

    public final NotificationSettingsActivity activity;

    public NotificationSettingsDelegate2(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<ListItem> items, int position) {
        // Claims a position only when its item is a SwitchSettingItem, which keeps the cast in
        // onBindViewHolder valid.
        return items.get(position) instanceof SwitchSettingItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        return new SwitchItemViewHolder(layoutInflater.inflate(R.layout.view_settings_item_with_switch_and_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(List<ListItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SwitchItemViewHolder viewHolder = (SwitchItemViewHolder) holder;
        SwitchSettingItem item = (SwitchSettingItem) items.get(position);

        // Replace the previous listener so setChecked below does not trigger it
        viewHolder.switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageResource(R.drawable.ic_notif_vibration);
        viewHolder.switcher.setChecked(item.enabled);
        viewHolder.switcher.setText(R.string.notifications_vibro);

        // The listener ignores isChecked and only calls onVibrationSwitched, so the presenter gets
        // no checked value from this call.
        viewHolder.switcher.setOnCheckedChangeListener((buttonView, isChecked) -> activity.getPresenter().onVibrationSwitched());
    }
}
