package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour of a resource id in the context's theme.
 */
public final class ColorResources {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
