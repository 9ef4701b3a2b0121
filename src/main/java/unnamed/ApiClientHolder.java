package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.Set;

public class ApiClientHolder<O extends Api.ApiOptions> {
    /**
     * Key for locating this client's API.
     */
    public ApiKey<O> settingsProvider;
    public int clientId;

    public O options;
    public Context context;
    public Api<O> api;

    /**
     * Creates a {@link ClientSettings.Builder} filled with the account, scopes and caller of this client.
     */
    public ClientSettings.Builder createClientSettingsBuilder() {
        ClientSettings.Builder builder = new ClientSettings.Builder();
        Account account = null;
        GoogleSignInAccount googleSignInAccount;
        // A signed-in account takes priority; if the options carry no sign-in account, an explicit
        // account from the options is used, and otherwise the account stays null.
        if ((options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions)
                && (googleSignInAccount = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options).getGoogleSignInAccount()) != null) {
            account = googleSignInAccount.getAccount();
        } else if (options instanceof Api.ApiOptions.HasAccountOptions) {
            account = ((Api.ApiOptions.HasAccountOptions) options).getAccount();
        }
        builder.zaa(account);
        // Scopes come only from the sign-in account; without one the required-scope set is empty.
        Set<Scope> set = Collections.emptySet();
        GoogleSignInAccount googleSignInAccount2;
        if ((options instanceof Api.ApiOptions.HasGoogleSignInAccountOptions)
                && (googleSignInAccount2 = ((Api.ApiOptions.HasGoogleSignInAccountOptions) options).getGoogleSignInAccount()) != null) {
            set = googleSignInAccount2.getRequestedScopes();
        }
        builder.zab(set);
        // The class name and package of the calling context are recorded as the real client.
        builder.zac(context.getClass().getName());
        builder.setRealClientPackageName(context.getPackageName());
        return builder;
    }

    public SignInClient createClient(Context context, Handler handler) {
        // Each call builds fresh client settings from the current options and context.
        return new SignInClient(context, handler, createClientSettingsBuilder().build());
    }

    /**
     * Builds the API client.
     *
     * @param looper   The Looper that the client can use for callbacks.
     * @param callback Passed as both connection callbacks and connection failure listener.
     */
    public Api.Client buildClient2(Looper looper, zabl<O> callback) {
        ClientSettings clientSettings = createClientSettingsBuilder().build();
        // The same callback object serves as both the connection callbacks and the connection
        // failure listener.
        return api.zab().buildClient(context, looper, clientSettings, options,
                callback, callback
        );
    }

    /**
     * Returns the key for the API this client is associated with.
     */
    public final ApiKey<O> getApiKey() {
        return settingsProvider;
    }

    /**
     * Returns the client ID.
     */
    public final int getClientId() {
        return clientId;
    }

}
