/*
 * Keeps an owner, key and timestamp fixed at construction and, when run, passes all three to
 * EventTracker.dispatchEvent.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final EventTracker owner;
    public final String key;
    public final long timestamp;

    public CallbackRunnable(EventTracker owner, String key, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        EventTracker.dispatchEvent(this.owner, this.key, this.timestamp);
    }
}
