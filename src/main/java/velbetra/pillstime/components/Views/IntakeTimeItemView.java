/*
 * One row of an intake schedule showing medicine time, food time and food name, inflated into this
 * ConstraintLayout. The reminder bell, checkbox and edit button start hidden; the show methods and
 * setReminderIcon reveal them. The row also holds a meal id that the parent list reads when it
 * reports clicks.
 */
package velbetra.pillstime.components.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import velbetra.pillstime.R;

public class IntakeTimeItemView extends ConstraintLayout {
    public TextView medicineTimeView;
    public TextView foodTimeView;
    public TextView foodNameView;
    public CheckBox checkBox;
    public ImageView editFoodButton;
    /**
     * Stays 0 until setMealId is called, and callbacks report whatever value is here at event
     * time.
     */
    public long mealID = 0;
    public ImageView imageView;


    public IntakeTimeItemView(Context context) {
        super(context);
        initViews(null);
    }

    public IntakeTimeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public IntakeTimeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public final void initViews(AttributeSet attrs) {
        // Inflate our XML layout into this view
        LayoutInflater.from(getContext()).inflate(R.layout.intake_time_view_item, this, true);

        // Retrieve references to our child views
        imageView = findViewById(R.id.image);
        medicineTimeView = findViewById(R.id.time_medicine);
        foodTimeView = findViewById(R.id.time_food);
        foodNameView = findViewById(R.id.food_name);
        editFoodButton = findViewById(R.id.edit_food);
        checkBox = findViewById(R.id.checkBox);

        // Hidden until the parent asks for them, so a plain row shows only its three texts.
        imageView.setVisibility(View.GONE);
        editFoodButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
    }

    public void setTimeMedicine(String s) {
        medicineTimeView.setText(s);
    }

    public void setTimeFood(String s) {
        foodTimeView.setText(s);
    }

    public void setFoodName(String name) {
        foodNameView.setText(name);
    }

    public void setOnCheckBoxListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    public void setOnEditClickListener(View.OnClickListener clickListener) {
        editFoodButton.setOnClickListener(clickListener);
    }

    public void showCheckBox() {
        checkBox.setVisibility(View.VISIBLE);
    }

    public void showEditButton() {
        editFoodButton.setVisibility(View.VISIBLE);
    }

    public long getMealId() {
        return mealID;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setMealId(long mealId) {
        mealID = mealId;
    }

    /**
     * Either state makes the bell visible; only the drawable differs, with bell_circle_off for an
     * inactive reminder.
     */
    public void setReminderIcon(boolean isActive) {
        if (isActive == false) {
            imageView.setImageResource(R.drawable.bell_circle_off);
        } else {
            imageView.setImageResource(R.drawable.bell_circle);
        }

        imageView.setVisibility(View.VISIBLE);
    }
}
