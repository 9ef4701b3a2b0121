/*
 * Acts as the client side of a Binder interface named by the descriptor string given to the
 * superclass. Each method packs its arguments into the request Parcel in a fixed order and sends
 * it with zzB under its own transaction code: loadModule 2, checkVersion 3, createModuleContext 4,
 * checkVersionLocal 5 and getVersion 6. It then reads one value from the reply and recycles the
 * reply. The codes and the write order must match what the remote implementation reads, since a
 * Parcel is read by position.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends com.google.android.gms.internal.common.zza implements IDynamiteLoader {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int checkVersion(IRemoteService wrapper, String str, boolean flag) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zzf(data, wrapper);
        data.writeString(str);
        com.google.android.gms.internal.common.zzc.zzb(data, flag);
        // Code 3 selects this call on the remote side, and the reply carries a single int.
        Parcel reply = zzB(3, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IRemoteService loadModule(IRemoteService wrapper, String str, int chooseModuleVersion) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zzf(data, wrapper);
        data.writeString(str);
        data.writeInt(chooseModuleVersion);
        Parcel reply = zzB(2, data);
        // The returned binder is read and wrapped through IRemoteService.Stub.asInterface before
        // the reply is recycled, because the parcel must still be valid while it is read.
        IRemoteService asInterface = IRemoteService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final IRemoteService createModuleContext(IRemoteService wrapper, String str, int chooseModuleVersion) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zzf(data, wrapper);
        data.writeString(str);
        data.writeInt(chooseModuleVersion);
        Parcel reply = zzB(4, data);
        IRemoteService asInterface = IRemoteService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final int checkVersionLocal(IRemoteService wrapper, String str, boolean flag) throws RemoteException {
        Parcel data = zza();
        com.google.android.gms.internal.common.zzc.zzf(data, wrapper);
        data.writeString(str);
        com.google.android.gms.internal.common.zzc.zzb(data, flag);
        Parcel reply = zzB(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = zzB(6, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
