/*
 * Holds the views of one doctor list item: name, information, specialization and time texts, plus
 * status and avatar images. The views are found once when the holder is built, and the getters
 * return those cached references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velbetra.pillstime.R;

public class DoctorViewHolder extends ScheduleItemKey {

    public TextView nameView;
    public TextView informationView;
    public ImageView statusView;
    public ImageView avatarView;
    public TextView specializationView;
    public TextView timeView;

    /**
     * Each view is looked up once here. findViewById yields null for any id the item layout lacks,
     * and the matching getter then returns null.
     */
    public DoctorViewHolder(View itemView) {
        super(itemView);

        timeView = itemView.findViewById(R.id.timeTextView);
        specializationView = itemView.findViewById(R.id.specializationTextView);
        nameView = itemView.findViewById(R.id.nameTextView);
        informationView = itemView.findViewById(R.id.informationTextView);
        statusView = itemView.findViewById(R.id.statusImageView);
        avatarView = itemView.findViewById(R.id.avatarImageView);
    }

    public TextView getInformationView() {
        return informationView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getSpecializationView() {
        return specializationView;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public ImageView getStatusView() {
        return statusView;
    }
}
