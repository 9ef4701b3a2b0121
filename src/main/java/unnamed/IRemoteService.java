/*
 * Binds a Binder interface under the descriptor "ev": asInterface returns null for a null binder,
 * the same-process implementation when one is found, and otherwise wraps the binder in a Proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzb;

public interface IRemoteService extends IInterface {
    class Stub extends zzb implements IRemoteService {
        public Stub() {
            super("ev");
        }

        public static IRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This lookup finds an object only when one was registered under the same descriptor
            // in this process.
            IInterface iInterface = binder.queryLocalInterface("ev");
            if (iInterface instanceof IRemoteService) {
                return (IRemoteService) iInterface;
            }
            return new Proxy(binder);
        }

        public static final class Proxy extends zza implements IRemoteService {
            public Proxy(IBinder iBinder) {
                super(iBinder, "ev");
            }
        }
    }
}
