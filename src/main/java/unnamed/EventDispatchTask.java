/*
 * A Runnable that, when run, first calls flush on the service's dispatcher and then passes it the
 * stored event and app id, so the flush always comes before this event is handed over.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzao;

public final class EventDispatchTask implements Runnable {
    public final zzao event;
    public final String appId;
    public final MeasurementService service;

    public EventDispatchTask(MeasurementService service, zzao event, String appId) {
        this.service = service;
        this.event = event;
        this.appId = appId;
    }


    @Override
    public final void run() {
        MeasurementService.getDispatcher(service).flush();
        MeasurementService.getDispatcher(service).dispatchEvent(this.event, this.appId);
    }
}
