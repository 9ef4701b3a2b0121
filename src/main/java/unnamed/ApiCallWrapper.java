package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Base for a call that runs on a connected client A and reports through the CompletionSource.
 */
public abstract class ApiCallWrapper<A extends ServiceApi.Client, L> {

    public abstract void execute(A client, CompletionSource<Void> completionSource);

    public abstract void unregister();

    public final boolean isFeatureAvailable() {
        throw null;
    }

    public abstract Feature[] getRequiredFeatures();
}
