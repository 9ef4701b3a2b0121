/*
 * Looks up the time, name and description text views and the time and medicine icons from an item
 * view once, in the constructor, and exposes them through final fields and getters. The name view
 * comes from the id medicineNameEditText.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velbetra.pillstime.R;

public final class MedicineItemViewHolder extends ScheduleItemKey {
    public final TextView timeTextView;
    public final TextView medicineNameTextView;
    public final TextView descriptionTextView;
    public final ImageView timeIconImageView;
    public final ImageView medicineIconImageView;

    /**
     * Each lookup gives null if the id is absent from the inflated layout, and the matching getter
     * then returns that null.
     */
    public MedicineItemViewHolder(View view) {
        super(view);
        timeTextView = view.findViewById(R.id.timeTextView);
        medicineNameTextView = view.findViewById(R.id.medicineNameEditText);
        descriptionTextView = view.findViewById(R.id.descriptionTextView);
        timeIconImageView = view.findViewById(R.id.timeIconImageView);
        medicineIconImageView = view.findViewById(R.id.medicineIconImageView);
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public TextView getMedicineNameTextView() {
        return medicineNameTextView;
    }

    public TextView getTimeTextView() {
        return timeTextView;
    }

    public ImageView getMedicineIconImageView() {
        return medicineIconImageView;
    }

    public ImageView getTimeIconImageView() {
        return timeIconImageView;
    }
}
