package unnamed;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class TimeFormatter {

    public static String formatTime(DateTime dateTime, NotificationSettings2 settings) {
        String pattern = "HH:mm";
        // Uses a 12-hour pattern with a half-day marker when 24-hour format is off.
        if (!settings.is24HourFormat()) {
            pattern = "hh:mm aa";
        }
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

}
