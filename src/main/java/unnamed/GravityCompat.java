/*
 * Places a w-by-h box inside a container rect by gravity flags, and resolves start/end gravity to
 * absolute sides. It uses the layout-direction-aware Gravity overloads on API 17 and later, and
 * the direction-less ones before that.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {
    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect,
                                    int layoutDirection) {
        // Below API 17 the layoutDirection argument is ignored, so start/end cannot be resolved
        // against right-to-left layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        } else {
            // Without layout direction support, just strip out the relative gravity flag.
            return gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
        }
    }
}
