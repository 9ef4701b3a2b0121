package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroller whose speed follows screen density. It flies toward the target in linear legs of 10000
 * px, then decelerates onto the target once that view is found.
 */
public class DpiSmoothScroller extends RecyclerView.SmoothScroller {

	protected static final float VELOCITY_NORMAL = 25f;

	protected static final float DESIRED_SCROLL_MS_PER_INCH = 100f;

	private static final int TARGET_SEEK_SCROLL_DISTANCE_PX = 10000;
	private static final float TRACK_VELOCITIES_SCALE = 1.2f;
	/**
	 * Dividing by this stretches the final decelerating leg to about three times the linear time
	 * for the same distance.
	 */
	private static final double MILLI_SECONDS_PER_INCH_SCROLL_MULTIPLIER = 0.3356;

	public final DisplayMetrics displayMetrics;
	public final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	public PointF targetVector;
	public boolean initialized = false;
	public float millisPerPixel;
	public int remainingDx = 0;
	public int remainingDy = 0;

	public DpiSmoothScroller(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
		int dx = calculateHorizontalOffset(targetView, horizontalDirection());
		int dy = calculateVerticalOffset(targetView, verticalDirection());
		// Straight-line distance: dx 300 and dy 400 give 500 px.
		int dist = (int) Math.sqrt(dx * dx + dy * dy);
		int time = calculateTimeForDeceleration(dist);
		// A zero time means the child is already in place, so no update is sent.
		if (time > 0) {
			// The offsets say how far the child must move, and scrolling the content moves it the
			// opposite way.
			action.update(-dx, -dy, time, decelerateInterpolator);
		}
	}

	// Clears the pending scroll state.
	@Override
	public void onStop() {
		remainingDx = 0;
		remainingDy = 0;
		targetVector = null;
	}

	/**
	 * @return 1 or -1 by the sign of the target vector's x component, 0 if there is none.
	 */
	public int horizontalDirection() {
		return targetVector == null || targetVector.x == 0 ? 0 : targetVector.x > 0 ? 1 : -1;
	}

	/**
	 * @return 1 or -1 by the sign of the target vector's y component, 0 if there is none.
	 */
	public int verticalDirection() {
		return targetVector == null || targetVector.y == 0 ? 0 : targetVector.y > 0 ? 1 : -1;
	}

	/**
	 * Calculates the time for a decelerating scroll over the given distance.
	 */
	public int calculateTimeForDeceleration(int dx) {
		// At 160 dpi, 500 px takes 79 ms linearly, and 79 / 0.3356 rounds up to 236 ms.
		return (int) Math.ceil(calculateTimeForDistance(dx) / MILLI_SECONDS_PER_INCH_SCROLL_MULTIPLIER);
	}

	/**
	 * Calculate the time it takes to cover the given pixel distance.
	 */
	public int calculateTimeForDistance(int dx) {
		// Rounds up, so any nonzero distance takes at least 1 ms.
		return (int) Math.ceil(Math.abs(dx) * getSpeedPerPixel());
	}

	@Override
	public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
		if (getChildCount() == 0) {
			stop();
			return;
		}

		remainingDx = applyRemaining(remainingDx, dx);
		remainingDy = applyRemaining(remainingDy, dy);

		// A new leg is requested only after both axes of the previous leg are used up.
		if (remainingDx == 0 && remainingDy == 0) {
			updateAction(action);
		}
	}

	/**
	 * Remaining 100 with delta 30 gives 70. Delta 120 would give -20, so it is clamped to 0
	 * instead of overshooting.
	 */
	public final int applyRemaining(int remaining, int delta) {
		int diff = remaining - delta;
		if (remaining * diff <= 0) { // the remaining distance is used up or has changed sign
			return 0;
		}
		return diff;
	}

	public void updateAction(RecyclerView.SmoothScroller.Action action) {
		PointF interimTarget = computeScrollVectorForPosition(getTargetPosition());

		if (interimTarget == null || (interimTarget.x == 0f && interimTarget.y == 0f)) {
			action.jumpTo(getTargetPosition());
			stop();
			return;
		}

		normalize(interimTarget);
		targetVector = interimTarget;

		// A normalized vector of (0.6, 0.8) tracks 6000 px across and 8000 px down.
		remainingDx = (int) (interimTarget.x * TARGET_SEEK_SCROLL_DISTANCE_PX);
		remainingDy = (int) (interimTarget.y * TARGET_SEEK_SCROLL_DISTANCE_PX);

		int time = calculateTimeForDistance(TARGET_SEEK_SCROLL_DISTANCE_PX);

		// The requested scroll is 1.2 times the tracked distance and time, so the speed is
		// unchanged. The tracked amount runs out first, which lets the next leg start before this
		// one stops: 6000 tracked, 7200 requested.
		action.update((int) (remainingDx * TRACK_VELOCITIES_SCALE),
				(int) (remainingDy * TRACK_VELOCITIES_SCALE),
				(int) (time * TRACK_VELOCITIES_SCALE), linearInterpolator);
	}

	public int calculateVerticalOffset(View targetView, int verticalDirection) {
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if (layoutManager == null || !layoutManager.canScrollVertically()) {
			return 0;
		}

		// Margins are included, so the child's outer edges are what gets aligned.
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) targetView.getLayoutParams();
		return calculateScrollDistance(layoutManager.getDecoratedTop(targetView) - params.topMargin,
				layoutManager.getDecoratedBottom(targetView) + params.bottomMargin,
				layoutManager.getPaddingTop(),
				layoutManager.getHeight() - layoutManager.getPaddingBottom(),
				verticalDirection);
	}

	public int calculateHorizontalOffset(View targetView, int horizontalDirection) {
		RecyclerView.LayoutManager layoutManager = getLayoutManager();

		if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
			return 0;
		}

		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) targetView.getLayoutParams();
		return calculateScrollDistance(layoutManager.getDecoratedLeft(targetView) - params.leftMargin,
				layoutManager.getDecoratedRight(targetView) + params.rightMargin,
				layoutManager.getPaddingLeft(),
				layoutManager.getWidth() - layoutManager.getPaddingRight(),
				horizontalDirection);
	}

	/**
	 * snapPreference -1 aligns starts, 1 aligns ends, and 0 picks the nearer edge. With a box of
	 * 0..1000 and a child at 1100..1300, preference 0 gives -300.
	 */
	public int calculateScrollDistance(int childStart, int childEnd, int boxStart,
									   int boxEnd, int snapPreference) {
		switch (snapPreference) {
			case -1: // align the child's start with the box start
				return boxStart - childStart;
			case 1: // align the child's end with the box end
				return boxEnd - childEnd;
			case 0: // scroll only as far as needed to show the child
				final int dtStart = boxStart - childStart;
				if (dtStart > 0) {
					return dtStart;
				}
				final int dtEnd = boxEnd - childEnd;
				if (dtEnd < 0) {
					return dtEnd;
				}
				break;
			default:
				throw new IllegalArgumentException("snap preference should be one of the"
						+ " constants defined in SmoothScroller, starting with SNAP_");
		}
		// A child already fully inside the box needs no scroll.
		return 0;
	}

	/**
	 * Calculates the scroll speed.
	 *
	 * @param displayMetrics DisplayMetrics to be used for real dimension calculations
	 * @return The time (in ms) it should take for each pixel. For instance, if returned value is
	 * 2 ms, it means scrolling 1000 pixels with LinearInterpolation should take 2 seconds.
	 */
	public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// At 160 dpi this is 25 / 160 = 0.15625 ms per pixel, so 10000 px takes 1563 ms.
		return VELOCITY_NORMAL / displayMetrics.densityDpi;
	}

	public final float getSpeedPerPixel() {
		// Computed once and cached, so an overriding calculateSpeedPerPixel is called only on
		// first use.
		if (!initialized) {
			millisPerPixel = calculateSpeedPerPixel(displayMetrics);
			initialized = true;
		}
		return millisPerPixel;
	}

	@Override
	public void onStart() {
	}

}
