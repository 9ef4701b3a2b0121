/*
 * Adds a top offset to the items whose adapter positions appear in the given array; the first item
 * gets half the offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import velbetra.pillstime.R;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {

    public final int margin;
    public final int halfMargin;
    public final int[] positions;

    public MarginItemDecoration(int[] positions, Context context) {
        this.positions = positions;

        // getDimension returns pixels and the cast truncates them. halfMargin uses integer
        // division, so a margin of 15 gives 7.
        margin = (int) context.getResources().getDimension(R.dimen.settings_margin);
        halfMargin = margin / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = parent.getChildAdapterPosition(view);
        final int totalItemsCount = parent.getAdapter().getItemCount();

        for (int marginPosition : positions) {
            if ((position >= 0 || position < totalItemsCount) && position == marginPosition) {
                // Position 0 gets halfMargin and any other listed position gets the full margin.
                // Positions not in the array keep the offsets set by the superclass.
                if (position == 0) {
                    outRect.top = halfMargin;
                } else {
                    outRect.top = margin;
                }
            }
        }
    }
}
