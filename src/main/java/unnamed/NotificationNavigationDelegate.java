/*
 * Renders navigation entries in a settings list using the adapter-delegate pattern. isForViewType
 * claims any NavigationItem, onCreateViewHolder inflates a row with a title and description, and
 * onBindViewHolder fills the row and sends taps to the activity's presenter.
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

public final class NotificationNavigationDelegate extends AdapterDelegate<List<ListItem>> {

    public final NotificationSettingsActivity activity;

    public NotificationNavigationDelegate(final NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(final List<ListItem> items, final int position) {
        return items.get(position) instanceof NavigationItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; only the parent's
        // layout params are applied.
        return new NavigationViewHolder(inflater.inflate(R.layout.view_setting_item_with_description, parent, false));
    }

    @Override
    public void onBindViewHolder(final List<ListItem> items, final int position,
                  final RecyclerView.ViewHolder viewHolder, final List<Object> payloads) {
        // Both casts depend on isForViewType having matched this position; any other item type
        // here would throw ClassCastException.
        final NavigationViewHolder holder = (NavigationViewHolder) viewHolder;
        final NavigationItem navigationItem = (NavigationItem) items.get(position);
        // The title and icon are fixed, so every navigation row shows the food settings label;
        // only the description comes from the item.
        holder.text.setText(R.string.settings_food_title);
        holder.description.setText(navigationItem.description);
        holder.icon.setImageResource(R.drawable.ic_meal);

        // Set on every bind, replacing the listener left from the row's previous use.
        holder.itemView.setOnClickListener(v -> activity.getPresenter().onFoodSettingsClicked());
    }
}
