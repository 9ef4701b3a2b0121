/*
 * Sends one conditional user property to the measurement uploader, either through the owner's own
 * send routine or by calling the uploader directly, then tells the owner the task has finished.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

public final class ConditionalPropertySendTask implements Runnable {
  public final zzn metadata;
  public final boolean omitEvent;
  public final zzw userProperty;
  public final zzw namedProperty;
  public final MeasurementService2 owner;
  public final boolean viaOwner;

  public ConditionalPropertySendTask(MeasurementService2 owner,
      boolean viaOwner,
      boolean omitEvent,
      zzw userProperty,
      zzn metadata,
      zzw namedProperty) {
    this.owner = owner;
    this.viaOwner = viaOwner;
    this.omitEvent = omitEvent;
    this.userProperty = userProperty;
    this.metadata = metadata;
    this.namedProperty = namedProperty;
  }

  @Override
  public final void run() {
    EventUploader uploads = MeasurementService2.getUploader(owner);
    // With no uploader the data is dropped and the method returns early, so onTaskComplete is not
    // called on this path.
    if (uploads == null) {
      owner.getLogger()
          .getWarningLogger()
          .warn("Discarding data. Failed to send conditional user property to service");
      return;
    }
    if (viaOwner) {
      // When omitEvent is set, null is passed in place of userProperty.
      owner.sendConditionalProperty(uploads, omitEvent ? null : userProperty, metadata);
    } else {
      try {
        // An empty (null or zero-length) a field on namedProperty selects the overload that also
        // takes metadata; otherwise userProperty is sent alone.
        if (TextUtils.isEmpty(namedProperty.a)) {
          uploads.uploadProperty(userProperty, metadata);
        } else {
          uploads.uploadProperty(userProperty);
        }
      } catch (RemoteException e) {
        // A RemoteException is only logged, so onTaskComplete below still runs.
        owner.getLogger()
            .getWarningLogger()
            .warn("Failed to send conditional user property to the service", e);
      }
    }
    MeasurementService2.onTaskComplete(owner);
  }
}
