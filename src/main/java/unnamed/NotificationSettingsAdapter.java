/*
 * Adapter delegate for the notification settings list that renders the default-notification row.
 * The delegate manager asks isForViewType for each position, and only DefaultNotificationItem
 * entries are claimed. Those rows get a NavigationViewHolder bound with a fixed title, the item's
 * name as description, and a click that asks the activity's presenter to open the medicine sound
 * screen.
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
import velbetra.pillstime.presentation.settings.notification_settings.viewholder.NavigationViewHolder;

public final class NotificationSettingsAdapter extends AdapterDelegate<List<ListItem>> {
    public final NotificationSettingsActivity activity;

    public NotificationSettingsAdapter(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<ListItem> data, int position) {
        // Claiming only this item type is what makes the casts in onBindViewHolder hold.
        return data.get(position) instanceof DefaultNotificationItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot false leaves adding the row to the parent to the RecyclerView.
        View itemView = inflater.inflate(R.layout.view_setting_item_with_description, parent, false);
        return new NavigationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<ListItem> data, int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {
        NavigationViewHolder holder2 = (NavigationViewHolder) holder;
        DefaultNotificationItem item = (DefaultNotificationItem) data.get(position);
        holder2.text.setText(R.string.default_notification);
        holder2.description.setText(item.name);
        holder2.icon.setImageResource(R.drawable.ic_default_notification);
        // The presenter is fetched from the activity at click time, not at bind time.
        holder2.itemView.setOnClickListener(v -> activity.getPresenter().openMedicineSoundScreen());
    }
}
