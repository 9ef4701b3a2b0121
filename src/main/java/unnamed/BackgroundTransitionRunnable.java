/*
 * Runs on the worker thread when the app goes to the background. It logs the transition and sets
 * the backgrounded preference if MARK_BACKGROUNDED is on. Unless background handling is disabled,
 * it records the background time and ends the session, putting engagement time and session params
 * in the bundle only when ENGAGEMENT_ON_BACKGROUND is on. It then logs an "_ab" event under origin
 * "auto" with that bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * Runnable which is executed when application goes to background.
 */
public final class BackgroundTransitionRunnable implements Runnable {
  public final BackgroundEvent event;

  public BackgroundTransitionRunnable(BackgroundEvent event) {
    this.event = event;
  }

  @Override
  public final void run() {
    BackgroundEvent backgroundEvent = event;
    Measurement measurement = backgroundEvent.owner;
    final long eventTime = backgroundEvent.eventTime;
    final long now = backgroundEvent.now;
    measurement.app.checkOnWorkerThread();
    // Log event about app passing to the background
    measurement.app.getLogger().getInfoLog().log("Application going to the background");
    if(measurement.app.getConfig().isEnabled(MeasurementFlags.MARK_BACKGROUNDED)) {
      measurement.app.getPrefs().backgrounded.set(true);
    }

    // Created outside the check, so the "_ab" event is still logged, with an empty bundle, when
    // background handling is disabled.
    final Bundle bundle = new Bundle();
    if (!measurement.app.getConfig().isBackgroundHandlingDisabled()) {
      measurement.app.database.recordBackground(now);
      boolean appendEngagement;

      if (measurement.app.getConfig().isEnabled(MeasurementFlags.ENGAGEMENT_ON_BACKGROUND)) {
        // append engagement time
        bundle.putLong("_et", measurement.app.getTimeDelta(now));
        SessionParams.putInto(measurement.app.getSessionManager().getCurrentSession(true), bundle, true);
        appendEngagement = true;
      } else {
        // don't append engagement time
        appendEngagement = false;
      }
      measurement.app.endSession(false, appendEngagement, now);
    }
    measurement.app.getEvents().logEvent("auto", "_ab", eventTime, bundle);
  }
}
