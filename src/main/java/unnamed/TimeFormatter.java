/*
 * Formats times for display: two methods hand off to TimeFormatter2, and formatTime prints a Joda
 * DateTime with a pattern chosen by the notification settings.
 */
package unnamed;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class TimeFormatter {

    // Hour and minute, and an offset, as the reception editor shows them (TimeFormatter2).
    public static String format(android.content.Context context, int hour, int minute) {
        return TimeFormatter2.format(context, hour, minute);
    }

    public static String formatOffset(int hours, int minutes) {
        return TimeFormatter2.formatOffset(hours, minutes);
    }

    public static String formatTime(DateTime dateTime, NotificationSettings2 settings) {
        // For example, 14:05 prints as "14:05", or as "02:05 PM" in an English locale when the
        // 24-hour setting is off.
        String pattern = "HH:mm";
        if (!settings.is24HourFormat()) {
            pattern = "hh:mm aa";
        }
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

}
