/*
 * Fetches user properties from the connected service for a waiting thread and passes the list back
 * through a shared AtomicReference, which also serves as the monitor. On the handled paths, a
 * value is stored before notify: either the service's list, or an empty list when no service is
 * connected or the remote call fails.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesQueryRunnable implements Runnable {
    @Override
    public final void run() {
        AtomicReference lock = this.result;
        // The work runs while holding the result monitor, which notify in the finally block
        // requires; a caller waiting on the same object wakes only after the value is set and this
        // block exits.
        synchronized (lock){

            try {
                EventUploader service = MeasurementService2.getService(this.serviceRef);
                if (service == null) {
                    this.serviceRef.getLog().error().log("(legacy) Failed to get user properties; not connected to service", LogFormatter.format(this.packageName), this.name, this.origin);
                    this.result.set(Collections.emptyList());
                    return;
                }

                // An empty or null package name selects the call that takes the request object;
                // otherwise, properties are fetched for that package.
                if (TextUtils.isEmpty(this.packageName)) {
                    this.result.set(service.getUserProperties(this.name, this.origin, this.includeInternal, this.request));
                } else {
                    this.result.set(service.getUserPropertiesForPackage(this.packageName, this.name, this.origin, this.includeInternal));
                }

                // Reached only after a successful service call, because both failure paths return
                // before this line.
                MeasurementService2.onServiceCallCompleted(this.serviceRef);
            } catch (RemoteException e) {
                this.serviceRef.getLog().error().log("(legacy) Failed to get user properties; remote exception", LogFormatter.format(this.packageName), this.name, e);
                this.result.set(Collections.emptyList());
                return;
            } finally {
                // notify wakes a single thread that is waiting on result.
                this.result.notify();
            }

        }
    }

    public UserPropertiesQueryRunnable(MeasurementService2 serviceRef, AtomicReference result, String packageName, String name, String origin, boolean includeInternal, zzn request) {
        this.serviceRef = serviceRef;
        this.result = result;
        this.packageName = packageName;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.request = request;
    }

    public final MeasurementService2 serviceRef;
    public final AtomicReference result;
    public final String packageName;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final zzn request;
}
