/*
 * Lets a view inside a CoordinatorLayout be dragged and flung vertically by changing an offset
 * that subclasses store and clamp. The intercept handler a watches for a vertical move past touch
 * slop. The touch handler b turns each move into scrollToClamped and, on release, measures the
 * velocity and calls fling. FlingRunnable then steps the OverScroller on every animation frame
 * through scrollBy until onFlingFinished. Both handlers share the pointer id, the last y, the drag
 * flag and the velocity tracker.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollFlingBehavior<V extends View> extends ViewBehavior<V> {
    public Runnable flingRunnable;
    public OverScroller scroller;
    public int lastTouchY;
    /**
     * A value of -1 means no pointer is tracked. It is set on a down over a draggable view and
     * reset on up or cancel.
     */
    public int activePointerId = -1;
    /**
     * Stays -1 until the first touch event, when it is read from the ViewConfiguration of the
     * parent's context.
     */
    public int touchSlop = -1;
    public boolean isDragging;
    public VelocityTracker velocityTracker;

    public ScrollFlingBehavior() {}

    public ScrollFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int getTopBottomOffset();
    public abstract int setHeaderTopBottomOffset(CoordinatorLayout parent, V layoutView, int newOffset, int minOffset, int maxOffset);
    public abstract boolean canDragView(V view);
    public abstract void onFlingFinished(CoordinatorLayout parent, V layoutView);
    public abstract int getMinOffset(V view);
    public abstract int getMaxOffset(V view);

    public int scrollBy(CoordinatorLayout parent, V layoutView, int newOffset) {
        // Passing the int extremes as bounds leaves any clamping to the subclass. Here newOffset
        // is an absolute offset, unlike the delta taken by scrollToClamped.
        return this.setHeaderTopBottomOffset(parent, layoutView, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public final int scrollToClamped(CoordinatorLayout parent, V layoutView, int newOffset, int minOffset, int maxOffset) {
        // newOffset is a finger delta that is subtracted from the current offset. From offset 0, a
        // delta of 10 asks for -10.
        return this.setHeaderTopBottomOffset(parent, layoutView, getTopBottomOffset() - newOffset, minOffset, maxOffset);
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public boolean a(CoordinatorLayout parent, V layoutView, MotionEvent event) {
        boolean touch = false;
        int y;

        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Once a drag is under way, every further move is intercepted at once, without checking
        // slop again.
        switch (event.getAction()) {
            case 2:/*MotionEvent.ACTION_MOVE*/
                if (isDragging) {
                    return true;
                }
        }

        switch (event.getActionMasked()) {
            case 0/*MotionEvent.ACTION_DOWN*/:
                isDragging = false;
                int x = (int) event.getX();
                y = (int) event.getY();
                if (canDragView(layoutView) && parent.a_10(layoutView, x, y)) {
                    lastTouchY = y;
                    activePointerId = event.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            case 1/*MotionEvent.ACTION_UP*/:
            case 3/*MotionEvent.ACTION_CANCEL*/:
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case 2/*MotionEvent.ACTION_MOVE*/:
                if (activePointerId == -1) {
                    break;
                }
                y = event.findPointerIndex(activePointerId);
                if (y != -1) {
                    y = (int) event.getY(y);
                    // Only the y distance counts. With a slop of 8, a move from 100 to 109 starts
                    // a drag, while a move to 107 does not.
                    if (Math.abs(y - lastTouchY) > touchSlop ) {
                        isDragging = true;
                        lastTouchY = y;
                    }
                }
        }

        // Every event, including the down, goes to the tracker when one exists, so the velocity
        // covers the whole gesture.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        if (isDragging) {
            touch = true;
        }

        return touch;
    }

    @Override
    public boolean b(CoordinatorLayout parent, V layoutView, MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);
                    // computeCurrentVelocity(1000) gives pixels per second. The fling runs between
                    // -getMinOffset and 0.
                    fling(parent, layoutView, -getMinOffset(layoutView), 0, yvel);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // An up falls through to here after starting its fling, so it shares the reset of
                // the pointer, the drag flag and the tracker with cancel.
                isDragging = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                int downX = (int) event.getX();
                int downY = (int) event.getY();

                // Returning false for a down outside the view, or when dragging is not allowed,
                // turns the gesture down.
                if (!parent.a_10(layoutView, downX, downY) || !canDragView(layoutView)) {
                    return false;
                }
                lastTouchY = downY;
                activePointerId = event.getPointerId(0);
                ensureVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                int slopOffset;
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                int moveY = (int) event.getY(pointerIndex);
                int deltaY = lastTouchY - moveY;
                if (!isDragging) {
                    slopOffset = Math.abs(deltaY);
                    if (slopOffset > touchSlop) {
                        isDragging = true;
                        if (deltaY > 0) {
                            // When slop is first exceeded, the slop is taken off the delta so the
                            // view does not jump. With a slop of 8, a 12-pixel upward move scrolls
                            // by 4.
                            slopOffset = touchSlop;
                        } else {
                            slopOffset = -touchSlop;
                        }
                        deltaY -= slopOffset;
                    }
                }
                if (isDragging) {
                    lastTouchY = moveY;
                    // Drag moves are clamped with getMaxOffset as the lower bound and 0 as the
                    // upper bound.
                    scrollToClamped(parent, layoutView, deltaY, getMaxOffset(layoutView), 0);
                    break;
                }
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return true;
    }

    public final boolean fling(CoordinatorLayout parent, V layoutView, int minOffset, int maxOffset, float velocity) {
        // Removing any pending frame callback first keeps two fling loops from driving the offset
        // at the same time.
        if (this.flingRunnable != null) {
            layoutView.removeCallbacks(this.flingRunnable);
            this.flingRunnable = null;
        }
        if (this.scroller == null) {
            this.scroller = new OverScroller(layoutView.getContext());
        }
        this.scroller.fling(0, getViewOffset(), 0, Math.round(velocity), 0, 0, minOffset, maxOffset);
        // If the scroller has already finished, onFlingFinished runs at once and false is
        // returned.
        if (this.scroller.computeScrollOffset()) {
            this.flingRunnable = new FlingRunnable(parent, layoutView);
            ViewAnimations.postOnAnimation(layoutView, this.flingRunnable);
            return true;
        }
        onFlingFinished(parent, layoutView);
        return false;
    }

    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V layoutView;

        public FlingRunnable(CoordinatorLayout parent, V layoutView) {
            this.parent = parent;
            this.layoutView = layoutView;
        }

        @Override
        public void run() {
            if (this.layoutView != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // getCurrY is an absolute position, so it goes to scrollBy rather than
                    // scrollToClamped. The runnable posts itself again each frame until the
                    // scroller reports it is done.
                    scrollBy(this.parent, this.layoutView, scroller.getCurrY());
                    ViewAnimations.postOnAnimation(this.layoutView, this);
                    return;
                }
                onFlingFinished(this.parent, this.layoutView);
            }
        }
    }
}
