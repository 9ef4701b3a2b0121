/*
 * Formats a date, given as epoch millis or a Joda DateTime, in Joda's medium date style for the
 * context's configured locale. Millis are read in the default time zone.
 */
package unnamed;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Date texts in the device's medium date style.
 */
public final class DateFormatter {

    public static String format(Context context, long millis) {
        return format(context, new DateTime(millis));
    }

    public static String format(Context context, DateTime date) {
        return DateTimeFormat.mediumDate().withLocale(context.getResources().getConfiguration().locale).print(date);
    }
}
