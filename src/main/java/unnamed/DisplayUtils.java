/*
 * Converts dp and sp sizes to pixels using the display metrics of the given Resources.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {

    public static float dpToPx(Resources resources, float dp) {
        // The added 0.5 rounds once truncated: 10dp at density 1.5 gives 15.5, so 15 as an int.
        return dp * resources.getDisplayMetrics().density + 0.5F;
    }

    public static float spToPx(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity;
    }
}
