package unnamed;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Time-of-day texts in the device's 12/24-hour format.
 */
public final class TimeFormatter2 {

    public static String format(Context context, long millis) {
        return DateTimeFormat.forPattern(pattern(context)).print(new DateTime(millis));
    }

    /**
     * Meals and intakes store their time as milliseconds from midnight (below one day); larger
     * values are instants, e.g. the last intake.
     */
    public static String formatTime(Context context, long millis) {
        if (millis >= 0 && millis < 86_400_000L) {
            return format(context, (int) (millis / 3_600_000L), (int) (millis % 3_600_000L / 60_000L));
        }
        return format(context, millis);
    }

    public static String format(Context context, int hour, int minute) {
        return DateTimeFormat.forPattern(pattern(context)).print(new DateTime(2000, 1, 1, hour, minute));
    }

    /**
     * An offset of hours and minutes, e.g. 1 and 30 give "1:30".
     */
    public static String formatOffset(int hours, int minutes) {
        return String.format("%d:%02d", hours, minutes);
    }

    public static String pattern(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }
}
