/*
 * A LinearLayoutManager whose smooth scrolls run through DpiSmoothScroller at 100 ms per inch
 * instead of its default 25, so they move more slowly.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

	public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		RecyclerView.SmoothScroller smoothScroller = new DpiSmoothScroller(recyclerView.getContext()) {
			@Override
			public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// For example, at 400 dpi this gives 0.25 ms per pixel, so a 1000-pixel linear
				// seek takes 250 ms.
				return DESIRED_SCROLL_MS_PER_INCH / displayMetrics.densityDpi;
			}
		};
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

}
