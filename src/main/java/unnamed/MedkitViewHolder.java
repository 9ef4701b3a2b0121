/*
 * Holds the looked-up child views of one medkit row. The constructor creates exactly one of three
 * nested holders according to the view type, and each nested holder finds its views by id once, so
 * binding does not search for them again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

/**
 * One medkit row. The view type (0 header, 1 medicine, 2 tip) decides which part is filled; the
 * others stay null.
 */
public class MedkitViewHolder extends RecyclerView.ViewHolder {
    public View clickArea;
    public HeaderHolder header;
    public MedicineHolder medicine;
    public TipHolder tip;

    public MedkitViewHolder(View itemView, int viewType) {
        super(itemView);
        // The whole row is the click target for every view type.
        clickArea = itemView;
        if (viewType == 0) {
            header = new HeaderHolder(itemView);
        } else if (viewType == 2) {
            tip = new TipHolder(itemView);
        } else {
            medicine = new MedicineHolder(itemView);
        }
    }

    public static class HeaderHolder {
        public TextView title;
        public ImageView arrow;

        public HeaderHolder(View view) {
            title = view.findViewById(R.id.headerTitle);
            arrow = view.findViewById(R.id.arrow);
        }
    }

    public static class TipHolder {
        public TextView text;

        public TipHolder(View view) {
            text = view.findViewById(R.id.text);
        }
    }

    /**
     * openButton is kept as a plain View, so any view class in the layout can serve as the button.
     */
    public static class MedicineHolder {
        public ImageView icon;
        public TextView name;
        public TextView dose;
        public TextView status;
        public TextView summary;
        public TextView details;
        public View openButton;

        public MedicineHolder(View view) {
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            dose = view.findViewById(R.id.dose);
            status = view.findViewById(R.id.status);
            summary = view.findViewById(R.id.summary);
            details = view.findViewById(R.id.details);
            openButton = view.findViewById(R.id.openButton);
        }
    }
}
