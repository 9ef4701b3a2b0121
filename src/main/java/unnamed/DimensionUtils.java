package unnamed;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the current display.
 */
public final class DimensionUtils {

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
