package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Remote service that takes a bundle and answers with a bundle.
 */
public interface BundleService extends IInterface {
    /**
     * Send bundle content
     * @param bundle data to be sent
     * @return the bundle returned by the service
     * @throws RemoteException exception denoting error during interprocess communication
     */
    public Bundle call(Bundle bundle) throws RemoteException;

    /**
     * Resolves a binder to a BundleService, using the in-process object when one is registered and
     * a proxy otherwise.
     */
    public abstract class BundleServiceStub extends BinderStubBase implements BundleService {

        public static BundleService asInterface(IBinder binder) {
            // A null binder yields null instead of a proxy.
            if (binder == null) return null;

            // The descriptor must equal the one the proxy passes to its superclass, or a local
            // object would never be found.
            IInterface iInterface = binder.queryLocalInterface("xq");
            if (iInterface instanceof BundleService) {
                return (BundleService) iInterface;
            } else
                return new BundleServiceProxy(binder);
        }

        public static class BundleServiceProxy extends RemoteServiceProxy implements BundleService {

            public BundleServiceProxy(IBinder remote) {
                super(remote, "xq");
            }

            @Override
            public final Bundle call(Bundle bundle) throws RemoteException {
                Parcel data = createRequestParcel();
                ParcelUtils.writeParcelable(data, bundle);
                Parcel reply = transact(data);
                Bundle bundle1 = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
                // The reply is read fully before it is recycled, since a recycled parcel must not
                // be read again.
                reply.recycle();
                return bundle1;
            }


        }
    }

}
