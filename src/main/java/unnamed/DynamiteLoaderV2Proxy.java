/*
 * Client-side binder proxy: each call packs a service object, a string, an int and a second
 * service object into a parcel from the zza base, sends it over the wrapped IBinder, and turns the
 * one strong binder in the reply back into an IRemoteService.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/**
 * Binder proxy whose two calls write the same arguments and differ only in the code passed to zzB.
 */
public final class DynamiteLoaderV2Proxy extends zza implements RemoteResultService {
    /**
     * The second argument is the interface descriptor handed to the zza base along with the
     * binder.
     */
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final IRemoteService send(IRemoteService iRemoteService, String str, int i, IRemoteService iRemoteService2) throws RemoteException {
        // The write order, service, string, int, service, is what the remote side must read back
        // in the same order.
        Parcel data = zza();
        zzc.zzf(data, iRemoteService);
        data.writeString(str);
        data.writeInt(i);
        zzc.zzf(data, iRemoteService2);
        Parcel reply = zzB(3, data);
        IRemoteService result = IRemoteService.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, so nothing may read from it
        // past this point.
        reply.recycle();
        return result;
    }

    @Override
    public final IRemoteService sendAsync(IRemoteService iRemoteService, String str, int i, IRemoteService iRemoteService2) throws RemoteException {
        Parcel data = zza();
        zzc.zzf(data, iRemoteService);
        data.writeString(str);
        data.writeInt(i);
        zzc.zzf(data, iRemoteService2);
        Parcel reply = zzB(2, data);
        IRemoteService result = IRemoteService.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
