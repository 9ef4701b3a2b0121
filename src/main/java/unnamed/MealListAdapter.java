/*
 * Extends the record list so that tapping an item's action view reports that item's meal id.
 */
package unnamed;

import java.util.List;

public class MealListAdapter extends RecordListAdapter {

    public MealListAdapter(List<IntakeSchedule> foods, TimeSelectionListener selectionListener) {
        super(foods, selectionListener);
    }

    @Override
    public void bindViewHolder(RecordListAdapter.ItemViewHolder holder, int position) {
        super.bindViewHolder(holder, position);

        // The position is captured when the holder is bound, and the id is looked up on each
        // click.
        holder.actionView.setOnClickListener((v) -> {
            long mealId = items.get(position).getId();
            listener.onSelected(mealId);
        });
    }
}
