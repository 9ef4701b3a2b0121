/*
 * Abstract Result-typed class declaring only StatusCallback, which receives a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onResult(final Status status);
    }
}
