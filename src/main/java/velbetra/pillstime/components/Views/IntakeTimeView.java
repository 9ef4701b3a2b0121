/*
 * Lists IntakeTimeItemView rows in a container and passes row events out through two listener
 * interfaces. The flags checkBoxesEnabled, checkBoxesHidden and editButtonsEnabled are read only
 * inside addItem, so they must be set before rows are added and do not change rows that already
 * exist. Each row's listener reports the row's position at insertion and its current meal id.
 * clearItems empties both the container and the items list, so positions start again from 0.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import velbetra.pillstime.R;

public class IntakeTimeView extends ConstraintLayout {
    public final ArrayList<IntakeTimeItemView> items = new ArrayList<>();
    public View checkboxMargin;
    public View editFoodMargin;
    public LinearLayout itemsContainer;
    public OnCheckBoxChangedListener checkBoxChangedListener;
    public OnEditFoodClickListener editFoodClickListener;
    public boolean checkBoxesEnabled = false;
    /**
     * Set only by hideCheckBoxes; no method shown here resets it to false.
     */
    public boolean checkBoxesHidden;
    public boolean editButtonsEnabled = false;

    public IntakeTimeView(Context context) {
        super(context);
        initViews(null);
    }

    public IntakeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public IntakeTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public final void initViews(AttributeSet attrs) {
        // Inflate our XML layout into this view
        LayoutInflater.from(getContext()).inflate(R.layout.intake_time_view, this, true);

        // Retrieve references
        checkboxMargin = findViewById(R.id.checkbox_margin);
        editFoodMargin = findViewById(R.id.edit_food_margin);

        // Retrieve the items container
        itemsContainer = findViewById(R.id.items);

        checkboxMargin.setVisibility(GONE);
        editFoodMargin.setVisibility(GONE);
    }

    /**
     * The row index passed to listeners is items.size() before the add. Example: with two rows
     * present, the new row gets index 2.
     */
    public void addItem(String medicineTime, String foodTime, String foodName, boolean reminderIcon) {
        IntakeTimeItemView itemView = new IntakeTimeItemView(getContext());

        if (checkBoxesHidden) {
            View checkBoxImage = itemView.findViewById(R.id.image);
            checkBoxImage.setVisibility(View.GONE);
            View checkBox = itemView.findViewById(R.id.checkBox);
            checkBox.setVisibility(View.GONE);
            // This margin belongs to the list view, not to the row, so hiding it affects the whole
            // list.
            View checkBoxContainer = findViewById(R.id.checkbox_margin);
            checkBoxContainer.setVisibility(View.GONE);

        }

        itemView.setTimeMedicine(medicineTime);
        itemView.setTimeFood(foodTime);
        itemView.setFoodName(foodName);

        if (checkBoxesEnabled) {
            itemView.showCheckBox();
            attachCheckBoxListener(items.size(), itemView);
        }

        if (editButtonsEnabled) {
            itemView.showEditButton();
            attachEditListener(items.size(), itemView);
        }

        itemView.setReminderIcon(reminderIcon);

        // The row goes into the container before it joins items, so both stay in the same order.
        itemsContainer.addView(itemView);

        items.add(itemView);
    }

    /**
     * Both must be cleared together, or new indices taken from items.size() would not match the
     * rows on screen.
     */
    public void clearItems() {
        itemsContainer.removeAllViews();
        items.clear();
    }

    /**
     * Returns the list itself, so changes made by the caller affect later indices.
     */
    public ArrayList<IntakeTimeItemView> getItems() {
        return items;
    }

    public interface OnCheckBoxChangedListener {
        void onCheckBoxChanged(int index, long mealId, boolean checked);
    }

    public interface OnEditFoodClickListener {
        void onEditFoodClick(int index, long mealId);
    }

    public void setOnCheckBoxChangedListener(OnCheckBoxChangedListener checkBoxChangedListener) {
        this.checkBoxChangedListener = checkBoxChangedListener;
    }

    public void setOnEditFoodClickListener(OnEditFoodClickListener editFoodClickListener) {
        this.editFoodClickListener = editFoodClickListener;
    }

    public void hideCheckBoxes() {
        checkBoxesHidden = true;
    }

    /**
     * The index is captured when the row is added, while the listener field and the meal id are
     * read when the event fires. So a listener set after rows exist still receives events, and
     * setMealId after addItem is seen.
     */
    public final void attachCheckBoxListener(final int index, final IntakeTimeItemView itemView) {
        itemView.setOnCheckBoxListener((buttonView, isChecked) -> {
            if (checkBoxChangedListener != null) {
                checkBoxChangedListener.onCheckBoxChanged(index, itemView.getMealId(), isChecked);
            }
        });
    }

    /**
     * Same capture rules as the checkbox: index fixed at add time, listener and meal id read on
     * each click.
     */
    public final void attachEditListener(final int index, final IntakeTimeItemView itemView) {
        itemView.setOnEditClickListener(view -> {
            if (editFoodClickListener != null) {
                editFoodClickListener.onEditFoodClick(index, itemView.getMealId());
            }
        });
    }
}
