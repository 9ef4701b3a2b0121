package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Lifecycle callback that also receives dialog cancellation through
 * DialogInterface.OnCancelListener.
 */
public abstract class ConnectionFailureCallback
        extends LifecycleCallback
        implements DialogInterface.OnCancelListener
{
    public final void onConnectionFailure(
                        ConnectionResult
                            connectionResult
                    , int apiAvailability )
    {
        throw null;
    }

}
