package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the dynamite module loader (DynamiteLoaderProxy is its client). Every call
 * throws RemoteException when the remote side fails.
 */
public interface IDynamiteLoader extends IInterface {

    int checkVersion(IRemoteService wrapper, String str, boolean flag) throws RemoteException;

    IRemoteService loadModule(IRemoteService wrapper, String str, int chooseModuleVersion) throws RemoteException;

    IRemoteService createModuleContext(IRemoteService wrapper, String str, int chooseModuleVersion) throws RemoteException;

    int checkVersionLocal(IRemoteService wrapper, String str, boolean flag) throws RemoteException;

    int getVersion() throws RemoteException;
}
