package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes and bounds of one line of flex items.
 */
public class FlexLine {

    public int mainSize;

    public int crossSize;

    public int baseline;

    public float mainEnd;

    public float crossEnd;

    public int firstIndex;

    public int lastIndex;

    public int itemCount;

    public int crossStart;

    public int maxMainSize;

    public int maxCrossSize;

    /**
     * Bounds start at extreme values so that the first updateBounds call replaces them with that
     * view's edges.
     */
    public int top = Integer.MAX_VALUE;

    public int bottom = Integer.MIN_VALUE;

    public int left = Integer.MAX_VALUE;

    public int right = Integer.MIN_VALUE;

    public List<Integer> indices = new ArrayList<>();

    /**
     * @return the main size of this flex line.
     */
    public int getMainSize() {
        return mainSize;
    }

    /**
     * @return the cross size of this flex line.
     */
    public int getCrossSize() {
        return crossSize;
    }

    /**
     * @return the cross size less the cross start.
     */
    public int getCrossExtent() {
        // A crossSize of 100 with a crossStart of 20 gives 80.
        return crossSize - crossStart;
    }

    /**
     * Extends the bounds of this line to cover the view with its margins,
     * plus the given extra space on each side.
     *
     * @param view   the view to cover
     * @param left   extra pixels on the left
     * @param top    extra pixels on the top
     * @param right  extra pixels on the right
     * @param bottom extra pixels on the bottom
     */
    public void updateBounds(View view, int left, int top, int right, int bottom) {
        // FlexItem is not public in the served flexbox; its layout params are MarginLayoutParams.
        final ViewGroup.MarginLayoutParams flexItem = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Bounds only ever grow. With left at Integer.MAX_VALUE, a view left of 40, a margin of 8
        // and extra of 2, left becomes 30.
        this.left = Math.min(this.left, view.getLeft() - flexItem.leftMargin - left);
        this.top = Math.min(this.top, view.getTop() - flexItem.topMargin - top);
        this.right = Math.max(this.right, view.getRight() + flexItem.rightMargin
                + right);
        this.bottom = Math.max(this.bottom,
                view.getBottom() + flexItem.bottomMargin + bottom);
    }

}
