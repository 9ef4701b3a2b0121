/*
 * Sends the current screen to the measurement service through the owner's uploader. With no
 * uploader it logs an error and returns. A null event sends timestamp 0 with null names, and a
 * RemoteException is logged without marking the screen sent.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Runnable that sends the current screen to the service.
 */
public final class ScreenSendRunnable implements Runnable {
  public final ScreenEvent event;
  public final MeasurementService2 owner;

  public ScreenSendRunnable(MeasurementService2 owner, ScreenEvent event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public final void run() {
    EventUploader uploader = MeasurementService2.getUploader(owner);
    if (uploader == null) {
      owner.getLogger().getErrorLog().log("Failed to send current screen to service");
      return;
    }
    try {
      if (event == null) {
        uploader.sendScreen(0L, null, null, owner.getContext().getPackageName());
      } else {
        uploader.sendScreen(event.timestamp,
            event.screenName, event.className, owner.getContext().getPackageName());
      }

      // Reached only when sendScreen returns without throwing.
      MeasurementService2.markSent(owner);
    } catch (RemoteException e) {
      owner.getLogger().getErrorLog().log("Failed to send current screen to the service", e);
    }
  }
}
