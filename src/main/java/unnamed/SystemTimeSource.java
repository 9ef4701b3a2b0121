package unnamed;

import android.os.SystemClock;

/**
 * Shared instance. elapsedRealtime counts from boot including deep sleep, and nanoTime only
 * measures intervals.
 */
public class SystemTimeSource implements TimeSource {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
