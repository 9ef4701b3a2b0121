/*
 * Asks the event uploader for the app instance id and shares the answer through an AtomicReference
 * that another thread can wait on. The whole body runs under that reference's monitor. A non-null
 * id is copied into the service's identity and preferences before the service is told the id
 * arrived. The finally block notifies on every exit path, so a woken waiter must check the
 * reference itself rather than assume an id was stored.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzn listener;
    public final AtomicReference appInstanceId;
    public final MeasurementService2 fragment;

    public AppInstanceIdFetcher(MeasurementService2 service, AtomicReference atomicReference, zzn listener) {
        this.fragment = service;
        this.appInstanceId = atomicReference;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify in finally, which would otherwise throw
        // IllegalMonitorStateException.
        synchronized (this.appInstanceId) {
            try {
                EventUploader uploader = MeasurementService2.getEventUploader(this.fragment);
                if (uploader == null) {
                    this.fragment.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                // A null answer is stored as null and skips both writes below, but
                // onAppInstanceIdReceived still runs.
                this.appInstanceId.set(uploader.getAppInstanceId(this.listener));
                String str = (String) this.appInstanceId.get();
                if (str != null) {
                    this.fragment.getIdentity().setAppInstanceId(str);
                    this.fragment.getPreferences().appInstanceIdPref.set(str);
                }
                MeasurementService2.onAppInstanceIdReceived(this.fragment);
            } catch (RemoteException e) {
                this.fragment.getLogger().error().log("Failed to get app instance id", e);
                return;
            } finally {
                // Wakes up the thread waiting for the id, whatever the outcome
                this.appInstanceId.notify();
            }
        }
    }
}
