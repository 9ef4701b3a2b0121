package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.signin.zad;
import com.google.android.gms.signin.zae;

import java.util.Set;

/**
 * Connects to the sign-in service and reports the outcome to
 * {@link ConnectionResultCallbacks}.
 */
public final class SignInClient extends zac
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Builder used by the three-argument constructor.
     */
    public static Api.AbstractClientBuilder<? extends zae, SignInOptions> DEFAULT_BUILDER = zad.zac;

    public final Context context;
    public final Handler handler;
    public final Api.AbstractClientBuilder<? extends zae, SignInOptions> signInBuilder;
    public Set<Scope> requiredScopes;
    public ClientSettings clientSettings;
    public zae signInClient;
    public ConnectionResultCallbacks callbacks;

    public SignInClient(Context context, Handler handler, ClientSettings clientSettings) {
        this(context, handler, clientSettings, DEFAULT_BUILDER);
    }

    public SignInClient(Context context, Handler handler, ClientSettings clientSettings, Api.AbstractClientBuilder<? extends zae, SignInOptions> abstractClientBuilder) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = Preconditions
                .checkNotNull(clientSettings, "ClientSettings must not be null");
        // Scopes are read once here; startConnect decides on this field, not on clientSettings.
        this.requiredScopes = clientSettings.getRequiredScopes();

        this.signInBuilder = abstractClientBuilder;
    }

    @Override
    public final void zab(zak signInResponse) {
        // Handle the response on the handler's thread.
        handler.post(new SignInResponseRunnable(this, signInResponse));
    }

    /**
     * Connects to the sign-in service and starts authentication.
     *
     * @param connectionResultCallbacks The callback interface to call on when connected.
     */
    public final void startConnect(ConnectionResultCallbacks connectionResultCallbacks) {
        // Any earlier client is disconnected first, so each call leaves a single live client.
        if (signInClient != null) {
            signInClient.disconnect();
        }

        // The session id comes from this object's identity hash, so it is the same value on every
        // call.
        clientSettings.zae(System.identityHashCode(this));

        // This object is passed twice as a listener for the new client.
        signInClient = signInBuilder.buildClient(context, handler.getLooper(), clientSettings,
                clientSettings.zac(), (GoogleApiClient.ConnectionCallbacks) this, (GoogleApiClient.OnConnectionFailedListener) this);
        // Set before connect() or the post below, because the responses they trigger report
        // through callbacks.
        this.callbacks = connectionResultCallbacks;

        // With no required scopes nothing is connected; a ConnectionFailureNotifier is posted to
        // the handler instead.
        if (this.requiredScopes == null || this.requiredScopes.isEmpty()) {
            handler.post(new ConnectionFailureNotifier(this));
        } else {
            signInClient.zad();
        }
    }

    /**
     * Handles the incoming sign-in result and validates it.
     *
     * @param signInResponse The incoming sign-in response object to validate.
     */
    public final void handleSignInResponse(zak signInResponse) {
        ConnectionResult connectionResult =
                signInResponse.zaa();
        // The account resolution is checked only when the outer result is a success.
        if (connectionResult.isSuccess()) {
            // If the ResolveAccountResponse has no error, we can proceed with
            // getting the Credentials.
            zav resolveAccountResponse =
                    signInResponse.zab();
            connectionResult = resolveAccountResponse.zab();
            if (!connectionResult.isSuccess()) {
                // If the Credentials response has an error, return without
                // proceeding.
                String unused = String.valueOf(connectionResult);
                int i4 = String.valueOf(unused).length() + 48;
                StringBuilder sb = new StringBuilder(i4);
                sb.append("Sign-in succeeded with resolve account failure: ");
                sb.append(unused);
                sb.toString();
                new Exception();
                // Disconnects and returns here, so the shared disconnect at the end runs only for
                // the other paths.
                callbacks.onConnectionFailed(connectionResult);
                signInClient.disconnect();
                return;
            } else {
                // The sign-in service informed us that sign-in was a success.
                callbacks.onAccountAccessGranted(
                        resolveAccountResponse.zaa(), requiredScopes);
            }
        } else {
            // Sign in failed; the failure is reported back to the caller through the callbacks.
            callbacks.onConnectionFailed(connectionResult);
        }
        // Disconnect the client.
        signInClient.disconnect();
    }

    /**
     * Disconnects the sign-in client.
     */
    public final void disconnectClient() {
        // Does nothing if startConnect never ran.
        if (signInClient != null) {
            signInClient.disconnect();
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The sign-in response comes back through onSignInResponse, which posts it to the handler
        // thread.
        signInClient.zaa(this);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspended connection is dropped rather than resumed.
        signInClient.disconnect();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Relies on startConnect having set callbacks.
        callbacks.onConnectionFailed(result);
    }

    public static ConnectionResultCallbacks getCallbacks(SignInClient client) {
        return client.callbacks;
    }

    /**
     * Static entry point that takes the client explicitly.
     */
    public static void dispatchSignInResponse(SignInClient client, zak signInResponse) {
        client.handleSignInResponse(signInResponse);
    }
}
