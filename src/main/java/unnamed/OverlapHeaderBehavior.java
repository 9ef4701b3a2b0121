/*
 * Lays out a CoordinatorLayout child below a header view found among its dependencies, then shifts
 * it up by a share of maxOffset. Subclasses choose the header and supply the ratio. onMeasureChild
 * gives a match- or wrap-height child the available height plus the header's height, minus the
 * header unless shouldOverlap is true. layoutChild places the child from the header's bottom and
 * records the gap in offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public abstract class OverlapHeaderBehavior
        extends HeaderBehavior<View> {
    /**
     * Scratch rects reused across passes; layoutChild overwrites both on each call.
     */
    public final Rect tempRect = new Rect();
    public final Rect outRect = new Rect();

    public int maxOffset;
    public int offset = 0;

    /**
     * Zero means no gravity was set, so it becomes top-start.
     */
    public static int resolveGravity(int gravity) {
        // 8388659 is Gravity.TOP | Gravity.START
        return gravity == 0 ? 8388659 : gravity;
    }

    public OverlapHeaderBehavior() {
    }

    public OverlapHeaderBehavior(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public abstract View findHeader(List<View> dependencies);

    public abstract float getOverlapRatio(View header);

    public boolean shouldOverlap() {
        return false;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = view.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are measured here; any fixed height
        // falls back to the default measuring.
        if (height != -1 && height != -2) {
            return false;
        }
        View header = findHeader(parent.a_7(view));
        if (header != null) {
            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            // A positive spec size is used as given, plus two inset values when the header fits
            // system windows. A size of 0 falls back to the parent's current height.
            if (availableHeight > 0) {
                if (ViewUtils.getFitsSystemWindows(header)) {
                    WindowInsetsCompat insets = parent.getLastWindowInsets();
                    if (insets != null) {
                        availableHeight += insets.d() + insets.a();
                    }
                }
            } else {
                availableHeight = parent.getHeight();
            }

            // Example: with 1000 available and a 200-tall header this gives 1200, then 1000 when
            // not overlapping. With overlap the child stays 1200 tall and is translated up by 200.
            int verticalHeight = availableHeight + getViewHeight(header);
            int headerMeasuredHeight = header.getMeasuredHeight();
            if (shouldOverlap()) {
                view.setTranslationY(-headerMeasuredHeight);
            } else {
                verticalHeight -= headerMeasuredHeight;
            }

            // MATCH_PARENT measures exactly, WRAP_CONTENT at most
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(verticalHeight, height == -1 ? 1073741824 : -2147483648);
            parent.onMeasureChild(view, parentWidthMeasureSpec, widthUsed, childHeightSpec, heightUsed);
            return true;
        } else {
            return false;
        }
    }

    public int getViewHeight(View header) {
        return header.getMeasuredHeight();
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View header = findHeader(parent.a_7(child));
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect available = this.tempRect;
            available.set(parent.getPaddingLeft() + lp.leftMargin, header.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, parent.getHeight() + header.getBottom() - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsCompat lastInsets = parent.getLastWindowInsets();
            if (lastInsets != null && ViewUtils.getFitsSystemWindows(parent) && !ViewUtils.getFitsSystemWindows(child)) {
                available.left += lastInsets.b();
                available.right -= lastInsets.c();
            }

            Rect out = this.outRect;
            GravityCompat.apply(resolveGravity(lp.a_5), child.getMeasuredWidth(), child.getMeasuredHeight(), available, out, layoutDirection);
            int overlap = this.getOverlapOffset(header);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken from the rect before the overlap shift, so the shift is not included.
            this.offset = out.top - header.getBottom();
        } else {
            super.layoutChild(parent, child, layoutDirection);
            this.offset = 0;
        }
    }

    public final int getOverlapOffset(View header) {
        // Ratio times maxOffset, truncated and clamped to 0..maxOffset. Example: maxOffset 120
        // with ratio 0.5 gives 60, and ratio 1.4 gives 168, clamped to 120. A maxOffset of 0 skips
        // the ratio call.
        return this.maxOffset == 0 ? 0 : MathUtils.clamp((int) (this.getOverlapRatio(header) * (float) this.maxOffset), 0, this.maxOffset);
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getMaxOffset() {
        return this.maxOffset;
    }

    public final void setMaxOffset(int offset) {
        this.maxOffset = offset;
    }
}
