/*
 * Hands one measurement event to an uploader obtained from the service, then tells the service the
 * send finished. Constructor arguments pick the path: sendDirectly routes through the service's
 * own sendEvent, otherwise the uploader is called directly, keyed by appInfo or by appId.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzn;

public final class SendEventRunnable implements Runnable {
    public final MeasurementService2 service;
    public final boolean sendDirectly;
    public final boolean omitEventParams;
    public final zzao event;
    public final zzn appInfo;
    public final String appId;

    public SendEventRunnable(MeasurementService2 service, boolean sendDirectly, boolean omitEventParams, zzao event, zzn appInfo, String appId) {
        this.service = service;
        this.sendDirectly = sendDirectly;
        this.omitEventParams = omitEventParams;
        this.event = event;
        this.appInfo = appInfo;
        this.appId = appId;
    }

    @Override
    public final void run() {
        EventUploader eventUploader = MeasurementService2.getEventUploader(service);
        // Without an uploader the event is dropped and onEventSent is not reached.
        if (eventUploader == null) {
            service.getLogger().warningChannel().warn("Discarding data. Failed to send event to service");
            return;
        }
        if (sendDirectly) {
            // omitEventParams passes null in place of the event, leaving only appInfo.
            service.sendEvent(eventUploader, omitEventParams ? null : event, appInfo);
        } else {
            try {
                // TextUtils.isEmpty treats null and "" alike, so either one selects the appInfo
                // overload.
                if (TextUtils.isEmpty(appId)) {
                    eventUploader.uploadEvent(event, appInfo);
                } else {
                    eventUploader.uploadEvent(event, appId, service.getLogger().getAppIdentifier());
                }
            } catch (RemoteException e) {
                // A RemoteException is logged and swallowed, so onEventSent below still runs.
                service.getLogger().warningChannel().warn("Failed to send event to the service", e);
            }
        }
        MeasurementService2.onEventSent(service);
    }
}
