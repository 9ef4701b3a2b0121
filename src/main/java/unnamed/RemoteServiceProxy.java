/*
 * Thin Binder client: createRequestParcel starts a request carrying the interface descriptor as
 * its token, and transact sends it as transaction code 1, rethrows any exception the remote side
 * wrote, and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {

    public final IBinder binder;

    public final String interfaceDescriptor;

    public RemoteServiceProxy(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }

    public final Parcel transact(Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(1, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On failure the reply is recycled here; on success the caller owns it and must
            // recycle it.
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled in every case, so callers must not reuse it after
            // transact.
            parcel.recycle();
        }
    }
}
