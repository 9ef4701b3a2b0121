package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zah;

/**
 * Binder interface, so each call can fail across processes with RemoteException.
 */
public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zah request, SignInResultCallback callback) throws RemoteException;
}
