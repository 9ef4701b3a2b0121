/*
 * Implements the Play services Clock by delegating each method to System or SystemClock. One
 * shared INSTANCE is returned by getInstance.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

public class SystemTimeSource implements Clock {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        // Unlike uptime, this clock keeps counting while the device is in deep sleep.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }
}
