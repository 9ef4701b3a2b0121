package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Base for a call that runs on a connected client A and reports through the TaskCompletionSource.
 */
public abstract class ApiCallWrapper<A extends Api.AnyClient, L> {

    public abstract void execute(A client, TaskCompletionSource<Void> completionSource);

    public abstract void unregister();

    public final boolean isFeatureAvailable() {
        throw null;
    }

    public abstract Feature[] getRequiredFeatures();
}
