/*
 * Runnable that holds an EventTracker, an event name and a long value, and when run passes all
 * three to the static EventTracker.trackEvent.
 */
package unnamed;

public final class LogEventTask implements Runnable {
    public final EventTracker reminderListener;

    public final String eventName;

    public final long value;

    public LogEventTask(EventTracker reminderListener, String eventName, long value) {
        this.reminderListener = reminderListener;
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public final void run() {
        EventTracker.trackEvent(reminderListener, eventName, value);
    }
}
