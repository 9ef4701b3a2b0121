/*
 * Task that, when called, first calls ensureInitialized on the manager that
 * MeasurementService.getManager returns for serviceRef. It then returns the result of that
 * manager's data store queryProperties for appInfo's a field, appId and name, so initialization
 * runs before every query.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
    @Override
    public final Object call() {
        MeasurementService.getManager(this.serviceRef).ensureInitialized();
        return MeasurementService.getManager(this.serviceRef).getDataStore().queryProperties(this.appInfo.a, this.appId, this.name);
    }

    public ServiceQueryCallable(MeasurementService serviceRef, zzn appInfo, String appId, String name) {
        super();
        this.serviceRef = serviceRef;
        this.appInfo = appInfo;
        this.appId = appId;
        this.name = name;
    }

    public final MeasurementService serviceRef;
    public final zzn appInfo;
    public final String appId;
    public final String name;
}
