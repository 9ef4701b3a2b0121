package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Shared Google Play services statuses.
 */
public final class GmsStatuses {

    /**
     * Code 8 is CommonStatusCodes.INTERNAL_ERROR. All callers share this one instance.
     */
    public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");

}
