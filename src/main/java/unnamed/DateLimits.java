/*
 * Holds two fixed Joda DateTime bounds, built in the JVM's default time zone.
 */
package unnamed;

import org.joda.time.DateTime;

public class DateLimits {

    public static final DateTime minDate = new DateTime(2017, 1, 1, 0, 0);

    public static final DateTime maxDate = new DateTime(2050, 12, 31, 23, 59);
}
