/*
 * Shows stored meals in a RecyclerView: each row is inflated from meal_item, and on binding it
 * shows the meal's name and its hour and minute formatted for the row's context. The list is read
 * on every count and bind, so changes the caller makes to it appear once the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velbetra.pillstime.R;

/**
 * List of stored meals: name and time of each row. Holds the caller's list by reference.
 */
public class RecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<IntakeSchedule> items;
    public TimeSelectionListener listener;

    public RecordListAdapter(List<IntakeSchedule> items, TimeSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder, whatever the view
        // type.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        IntakeSchedule meal = items.get(position);
        holder.nameView.setText(meal.getName());
        // The time is formatted with the row's own context, so it follows that context's
        // formatting.
        holder.timeView.setText(TimeFormatter2.format(holder.itemView.getContext(), meal.getHour(), meal.getMinute()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onDestroy() {
        // Drops the adapter's reference to the listener, so it no longer keeps the listener alive.
        listener = null;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View actionView;
        public TextView nameView;
        public TextView timeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // actionView is the whole row view itself, not a child view found inside it.
            actionView = itemView;
            nameView = itemView.findViewById(R.id.mealNameTextView);
            timeView = itemView.findViewById(R.id.mealTimeTextView);
        }
    }
}
