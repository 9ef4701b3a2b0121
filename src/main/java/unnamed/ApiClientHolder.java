package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.Set;

public class ApiClientHolder<O extends ApiSpec.Options> {
    /**
     * Key for locating this client's API.
     */
    public ApiKey<O> settingsProvider;
    public int clientId;

    public O options;
    public Context context;
    public ApiSpec<O> api;

    /**
     * Creates a {@link ClientSettings.Builder} filled with the account, scopes and caller of this client.
     */
    public ClientSettings.Builder createClientSettingsBuilder() {
        ClientSettings.Builder builder = new ClientSettings.Builder();
        Account account = null;
        GoogleSignInAccount googleSignInAccount;
        // A signed-in account takes priority; if the options carry no sign-in account, an explicit
        // account from the options is used, and otherwise the account stays null.
        if ((options instanceof ApiSpec.Options.WithSignInAccount)
                && (googleSignInAccount = ((ApiSpec.Options.WithSignInAccount) options).getSignInAccount()) != null) {
            account = googleSignInAccount.getAccount();
        } else if (options instanceof ApiSpec.Options.WithAccount) {
            account = ((ApiSpec.Options.WithAccount) options).getAccount();
        }
        builder.setAccount(account);
        // Scopes come only from the sign-in account; without one the required-scope set is empty.
        Set<Scope> set = Collections.emptySet();
        GoogleSignInAccount googleSignInAccount2;
        if ((options instanceof ApiSpec.Options.WithSignInAccount)
                && (googleSignInAccount2 = ((ApiSpec.Options.WithSignInAccount) options).getSignInAccount()) != null) {
            set = googleSignInAccount2.a_5();
        }
        builder.addAllRequiredScopes(set);
        // The class name and package of the calling context are recorded as the real client.
        builder.setRealClientClassName(context.getClass().getName());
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
    public ApiSpec.Client buildClient2(Looper looper, SyncService.ApiCallContext<O> callback) {
        ClientSettings clientSettings = createClientSettingsBuilder().build();
        // The same callback object serves as both the connection callbacks and the connection
        // failure listener.
        return api.getClientBuilder().buildClient(context, looper, clientSettings, options,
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
