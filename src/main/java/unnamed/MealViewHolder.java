/*
 * RecyclerView holder for a meal row that looks up the row's four child views once at
 * construction, so binding code can reuse them through getters instead of searching the view tree
 * each time.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;
import velbetra.pillstime.components.Views.IntakeTimeItemView;

public final class MealViewHolder extends RecyclerView.ViewHolder {

    public IntakeTimeItemView mealInfoView;
    public ImageView notificationIcon;
    public ImageButton editButton;
    public CheckBox checkBox;


    public MealViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null for an id missing from the row layout, and the matching getter
        // then returns null.
        mealInfoView = itemView.findViewById(R.id.mealInfo);
        notificationIcon = itemView.findViewById(R.id.notification_text);
        editButton = itemView.findViewById(R.id.editMealButton);
        checkBox = itemView.findViewById(R.id.checkBox);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public ImageButton getEditButton() {
        return editButton;
    }

    public ImageView getNotificationIcon() {
        return notificationIcon;
    }

    public IntakeTimeItemView getMealInfoView() {
        return mealInfoView;
    }
}
