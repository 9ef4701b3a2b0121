/*
 * Holds mutable cursor state for a RecyclerView layout pass. A position and a step direction walk
 * the adapter, and the counters and flags alongside them are read and written by the layout code.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class that keeps temporary layout state.
 */
public class LayoutState {

   public boolean preLayout;

   public int available;

   public boolean recycle = true;

   /**
    * Current position on the adapter to get the next item.
    */
   public int currentPosition;

   public int itemDirection;

   public int layoutDirection;

   public boolean infinite;

   public int startLine = 0;

   public int endLine = 0;

   /**
    * True only when 0 <= currentPosition < item count; call it before getNextView, which does no
    * bounds check.
    */
   public boolean isPositionValid(RecyclerView.State state) {
      return currentPosition >= 0 && currentPosition < state.getItemCount();
   }

   /**
    * Fetches the view at the current position, then steps by itemDirection: with position 3 and
    * direction -1 it returns view 3 and leaves 2 for the next call.
    */
   public View getNextView(RecyclerView.Recycler recycler) {
      final View result = recycler.getViewForPosition(currentPosition);
      currentPosition += itemDirection;
      return result;
   }

   @Override
   public String toString() {
      return "LayoutState{"
              + "mAvailable="
              + available
              + ", mCurrentPosition="
              + currentPosition
              + ", mItemDirection="
              + itemDirection
              + ", mLayoutDirection="
              + layoutDirection
              + ", mStartLine="
              + startLine
              + ", mEndLine="
              + endLine
              + '}';
   }
}
