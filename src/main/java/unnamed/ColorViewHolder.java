/*
 * Holds the views of one color item in a RecyclerView list: the image found by its id in the item
 * layout, and the whole item view serving as the click area.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public ImageView colorImageView;
    public View clickArea;

    /**
     * Constructor.
     *
     * @param itemView item view.
     */
    public ColorViewHolder(View itemView) {
        super(itemView);
        colorImageView = itemView.findViewById(R.id.colorImageView);
        clickArea = itemView;
    }

    public ImageView getColorImageView() {
        return colorImageView;
    }
}
