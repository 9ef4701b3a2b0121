/*
 * An adapter delegate for the notification-settings list that handles RemindBeforeItem rows. It
 * inflates a setting layout with a description and binds a fixed title and icon plus the item's
 * description text. Taps are sent to the activity's presenter to open the remind-before screen.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;
import velbetra.pillstime.presentation.settings.notification_settings.viewholder.NavigationViewHolder;

public final class ReminderItemDelegate extends AdapterDelegate<List<ListItem>> {

    public final NotificationSettingsActivity activity;

    public ReminderItemDelegate(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<ListItem> items, int i) {
        // Only RemindBeforeItem rows are claimed here; other items in the list are left to other
        // delegates.
        return items.get(i) instanceof RemindBeforeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new NavigationViewHolder(layoutInflater.inflate(
                R.layout.view_setting_item_with_description, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(List<ListItem> items, int i, RecyclerView.ViewHolder viewHolder, List<Object> list) {
        // Both casts rely on isForViewType having matched this position and on onCreateViewHolder
        // having produced a NavigationViewHolder.
        NavigationViewHolder navigationViewHolder = (NavigationViewHolder) viewHolder;
        RemindBeforeItem notificationTimeItem = (RemindBeforeItem) items.get(i);

        navigationViewHolder.text.setText(R.string.notifications_remind_before);
        navigationViewHolder.description.setText(notificationTimeItem.description);
        navigationViewHolder.icon.setImageResource(R.drawable.ic_notif_early);
        // The presenter is looked up when the row is tapped, not when it is bound, so the listener
        // uses whatever presenter the activity holds at that moment.
        navigationViewHolder.itemView.setOnClickListener(v -> activity.getPresenter().openRemindBeforeScreen());
    }

}
