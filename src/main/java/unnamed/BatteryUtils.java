package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Class which provides some general helper functions for battery analysis related problem.
 */
public final class BatteryUtils {
    public static final IntentFilter BATTERY_STATE_FILTER = new IntentFilter("android.intent.action.BATTERY_CHANGED");

    /**
     * NaN means no level has been read yet.
     */
    public static float cachedBatteryLevel = Float.NaN;
    public static long lastUpdateTime;

    /**
     * Returns the power state as bit flags: 1 when the device is plugged in,
     * 2 when the screen is on.
     *
     * @param context calling context
     * @return the combined flags, or -1 if the state can't be determined
     */
    @TargetApi(20)
    public static int getPowerState(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }

        //battery plug state
        Intent batteryInfoIntent = context.getApplicationContext().registerReceiver(null, BATTERY_STATE_FILTER);
        // A null receiver returns the last sticky battery broadcast without registering anything.
        // With no broadcast, the device counts as unplugged.
        int plugState = batteryInfoIntent == null ? 0 : batteryInfoIntent.getIntExtra("plugged", 0);

        // Mask 7 covers the AC (1), USB (2) and wireless (4) plug values.
        boolean batteryOn = (plugState & (7)) != 0;
        boolean screenOn;

        //screen's data
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Uses isInteractive when the helper allows it, otherwise the older isScreenOn.
            screenOn = PlatformVersion.isAtLeastKitKatWatch() ? powerManager.isInteractive() : powerManager.isScreenOn();
        } else {
            return -1;
        }

        // Example: plugged in with the screen off gives 1; plugged in with the screen on gives 3.
        return (batteryOn ? 1 : 0)
                | (screenOn ? 2 : 0);
    }

    /**
     * Synchronized so the cached level and its timestamp change together. context must be
     * non-null.
     */
    public static synchronized float getBatteryLevel(Context context) {
        // cached value is reused for one minute
        if (SystemClock.elapsedRealtime() - lastUpdateTime < 60000L
                && !Float.isNaN(cachedBatteryLevel)) {
            return cachedBatteryLevel;
        }

        Intent batteryInfo = context.getApplicationContext().registerReceiver(null, BATTERY_STATE_FILTER);
        if (batteryInfo != null) {
            int level = batteryInfo.getIntExtra("level", -1);
            int scale = batteryInfo.getIntExtra("scale", -1);
            // For example, level 45 with scale 100 gives 0.45.
            cachedBatteryLevel = (float) level / scale;
        }

        // The time is stamped even when no broadcast arrived, but a NaN level is never served from
        // cache, so the read is retried next call.
        lastUpdateTime = SystemClock.elapsedRealtime();
        return cachedBatteryLevel;
    }
}
