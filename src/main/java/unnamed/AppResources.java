package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class AppResources extends SuppressionFlags {
    /**
     * Forwards to the inherited resourcesFor with no checks of its own.
     */
    public static Resources getResources(Context context) {
        return SuppressionFlags.resourcesFor(context);
    }
}
