/*
 * Adapter delegate that draws SwitchItem entries of a settings list as a switch row with a
 * notification icon and label. isForViewType claims positions that hold a SwitchItem, and
 * onCreateViewHolder inflates the switch row layout. onBindViewHolder sets the icon, text and
 * checked state, then attaches a listener that reports toggles to the activity's presenter.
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

public final class NotificationSettingsDelegate extends AdapterDelegate<List<ListItem>> {

    public final NotificationSettingsActivity activity;

    public NotificationSettingsDelegate(NotificationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<ListItem> items, int position) {
        return items.get(position) instanceof SwitchItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SwitchItemViewHolder(
                inflater.inflate(R.layout.view_settings_item_with_switch_and_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(List<ListItem> items,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {

        SwitchItemViewHolder vh = (SwitchItemViewHolder) holder;
        SwitchItem item = (SwitchItem) items.get(position);

        // The empty listener goes in first so that setChecked on a recycled holder cannot fire the
        // previous row's listener and report a toggle the user never made.
        vh.switcher.setOnCheckedChangeListener((compoundButton, b) -> {
            // no-op while the bound state is restored below
        });
        vh.icon.setImageResource(R.drawable.ic_notif);
        vh.icon.setVisibility(View.VISIBLE);
        vh.switcher.setText(R.string.notifications);

        vh.switcher.setChecked(item.checked);
        // This listener is attached only after setChecked, so only later user toggles reach the
        // presenter; the new switch value is not passed on.
        vh.switcher.setOnCheckedChangeListener((compoundButton, b) -> activity.getPresenter().onNotificationsSwitched());
    }

}
