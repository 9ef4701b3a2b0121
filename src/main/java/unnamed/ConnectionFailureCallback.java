/*
 * An abstract Play services LifecycleCallback tied to a LifecycleFragment that also listens for
 * dialog cancels, leaving onCancel to subclasses.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class ConnectionFailureCallback
        extends LifecycleCallback
        implements DialogInterface.OnCancelListener
{
    public ConnectionFailureCallback(LifecycleFragment fragment) {
        super(fragment);
    }

    public final void onConnectionFailure(
                        ConnectionResult
                            connectionResult
                    , int apiAvailability )
    {
        // Throwing null raises a NullPointerException on every call, and the method is final, so
        // no subclass can change that.
        throw null;
    }

}
