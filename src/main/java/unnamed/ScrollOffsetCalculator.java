/*
 * Returns, in pixels, how far a view has scrolled from its start or how much remains to its end,
 * for ScrollView, ListView and RecyclerView. A null view, any other view type, or a list with no
 * children gives 0. The list branches estimate off-screen content from the height of one visible
 * child, so they are exact only when all items have the same height.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Вычисляет смещение прокрутки элемента от начала или конца.
 */
public class ScrollOffsetCalculator {

    public int computeScrollOffset(View view, boolean fromStart) {
        if (view == null)
            return 0;

        if (view instanceof ScrollView) {
            if (fromStart)
                return view.getScrollY();
            else {
                ScrollView sc = ((ScrollView) view);
                // Example: a content bottom of 2000, a height of 800 and a scrollY of 500 leave
                // 700 px below. This branch expects the ScrollView to have a child.
                return sc.getChildAt(0).getBottom() - (sc.getHeight() + sc.getScrollY());
            }
        }

        if (view instanceof ListView) {
            ListView list = ((ListView) view);
            if (list.getChildCount() > 0) {

                if (list.getAdapter() == null) {
                    return 0;
                }

                int elementHeight;

                if (fromStart) {
                    View child = list.getChildAt(0);
                    elementHeight = child.getHeight();
                    int topPos = child.getTop();
                    // Example: first visible position 3, item height 100 and a child top of -40
                    // give 3 * 100 + 40 = 340.
                    return list.getFirstVisiblePosition() * elementHeight - topPos;
                } else {
                    View child = list.getChildAt(list.getChildCount() - 1);
                    elementHeight = child.getHeight();
                    int bottomPos = child.getBottom();
                    // Items after the last visible one are counted at the same height, plus the
                    // part of the last child that lies beyond the list's bottom.
                    return (list.getAdapter().getCount() - list.getLastVisiblePosition() - 1) * elementHeight + bottomPos - list.getBottom();
                }
            }
        }

        if (view instanceof RecyclerView) {
            RecyclerView list = ((RecyclerView) view);

            if (list.getChildCount() > 0) {

                RecyclerView.LayoutManager layoutManager = list.getLayoutManager();

                if (list.getAdapter() == null) {
                    return 0;
                }

                int elementHeight;

                if (fromStart) {
                    View child = list.getChildAt(0);
                    // Decorated sizes include item decorations, so the offset counts the dividers
                    // and insets they add.
                    elementHeight = layoutManager.getDecoratedMeasuredHeight(child);

                    int itemPosition = list.getChildLayoutPosition(child);
                    int itemRect = layoutManager.getDecoratedTop(child);
                    return itemPosition * elementHeight - itemRect;
                } else {
                    View child = list.getChildAt(list.getChildCount() - 1);
                    elementHeight = layoutManager.getDecoratedMeasuredHeight(child);

                    int itemPosition = list.getChildLayoutPosition(child);
                    int itemRect = layoutManager.getDecoratedBottom(child);
                    return (list.getAdapter().getItemCount() - itemPosition - 1) * elementHeight + itemRect - list.getBottom();
                }
            }
        }

        return 0;
    }
}
