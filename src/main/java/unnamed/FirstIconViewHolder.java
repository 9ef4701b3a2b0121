/*
 * Looks up a grid cell's name and icon views once, when the holder is created, so binding a
 * recycled cell only reads the stored fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

/**
 * One cell of the medicine-form grid (UnitIconAdapter): the form's icon and its name.
 */
public final class FirstIconViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final ImageView iconView;

    public FirstIconViewHolder(View itemView) {
        super(itemView);
        // Either field is null if the cell layout has no view with that id.
        nameView = itemView.findViewById(R.id.text);
        iconView = itemView.findViewById(R.id.icon);
    }

    public TextView getNameView() {
        return nameView;
    }

    public ImageView getIconView() {
        return iconView;
    }
}
