package unnamed;

import com.google.android.gms.signin.internal.zak;

/**
 * Hands a sign-in response to its SignInClient on the thread that runs it (SignInClient posts it
 * to its handler).
 */
public final class SignInResponseRunnable implements Runnable {
    public final SignInClient client;
    public final zak response;

    public SignInResponseRunnable(SignInClient client, zak response) {
        this.client = client;
        this.response = response;
    }

    @Override
    public final void run() {
        SignInClient.dispatchSignInResponse(client, response);
    }
}
