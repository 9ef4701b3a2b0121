/*
 * Builds a Joda PeriodFormatter for ISO-8601 style periods on first use, then hands out the same
 * one through the static instance field.
 */
package unnamed;

import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class DefaultReminderConfig {
    public static PeriodFormatter instance;

    // ISO-8601 period format, e.g. P1Y2M3W4DT5H6M7S
    public static PeriodFormatter getInstance() {
        if (instance == null) {
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            builder.appendPrefix("P");
            builder.appendYears();
            builder.appendSuffix("Y");
            builder.appendMonths();
            builder.appendSuffix("M");
            builder.appendWeeks();
            builder.appendSuffix("W");
            builder.appendDays();
            builder.appendSuffix("D");
            // T is emitted only when an hour, minute or second field follows, so one day two hours
            // prints P1DT2H while three days prints P3D.
            builder.appendSeparatorIfFieldsAfter("T");
            builder.appendHours();
            builder.appendSuffix("H");
            builder.appendMinutes();
            builder.appendSuffix("M");
            builder.appendSeconds();
            builder.appendSuffix("S");
            instance = builder.toFormatter();
        }
        return instance;
    }
}
