/*
 * When run, reports a failed connection, a ConnectionResult with code 4, to the callbacks
 * SignInClient.getCallbacks returns for the held client.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureNotifier implements Runnable {

    public final SignInClient client;

    public ConnectionFailureNotifier(SignInClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        SignInClient.getCallbacks(this.client).onConnectionFailed(new ConnectionResult(4));
    }

}
