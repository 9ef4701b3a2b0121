/*
 * Declares a Binder interface whose two calls take and return IRemoteService objects and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultService extends IInterface {

    IRemoteService send(IRemoteService secondary, String str, int type, IRemoteService input) throws RemoteException;

    IRemoteService sendAsync(IRemoteService secondary, String str, int type, IRemoteService input) throws RemoteException;
}
