package unnamed;

import org.joda.time.DateTime;

/**
 * The first day of the timetable's day strip.
 */
public final class ScheduleDates {
    public static final DateTime startDate = DateLimits.minDate;
}
