/*
 * Callback contract with two outcomes: account access granted, delivered with an IAccountAccessor
 * and the set of Scopes, or a failed connection, delivered as a ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionResultCallbacks {
    public void onAccountAccessGranted(final IAccountAccessor accountAccessor, Set<Scope> scopes);

    public void onConnectionFailed(ConnectionResult result);
}
