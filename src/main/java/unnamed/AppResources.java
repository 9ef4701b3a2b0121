package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class AppResources extends GooglePlayServicesUtilLight {
    /**
     * Forwards to the inherited getRemoteResource with no checks of its own.
     */
    public static Resources getResources(Context context) {
        return GooglePlayServicesUtilLight.getRemoteResource(context);
    }
}
