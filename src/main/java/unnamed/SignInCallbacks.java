/*
 * Binder interface whose one call delivers a zai and zae sign-in response.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zai;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zai request, zae callback) throws RemoteException;
}
