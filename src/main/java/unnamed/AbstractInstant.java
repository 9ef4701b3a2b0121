package unnamed;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.MutableDateTime;
import org.joda.time.ReadableInstant;
import org.joda.time.field.FieldUtils;
import org.joda.time.format.ISODateTimeFormat;

/**
 * AbstractInstant provides the common behaviour for instant classes.
 *
 * @see Instant
 * @see DateTime
 * @see MutableDateTime
 */
public abstract class AbstractInstant implements ReadableInstant {

    //-----------------------------------------------------------------------
    /**
     * Gets the time zone of this instant's chronology.
     *
     * @return the zone
     */
    public DateTimeZone getZone() {
        // The zone is read from the chronology, so getChronology must return a non-null value
        // here.
        return getChronology().getZone();
    }

    //-----------------------------------------------------------------------
    /**
     * Checks if the millisecond instant and the chronology of this instant
     * are equal to those of the other instant.
     *
     * @param object  an instant to check against
     * @return true if the millis and chronologies are equal
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Anything that is not a ReadableInstant, including null, is never equal.
        if (object instanceof ReadableInstant == false) {
            return false;
        }
        ReadableInstant other = (ReadableInstant) object;
        // Both the millis and the chronology must match. Two objects at the same moment in
        // different chronologies are unequal, although compareTo returns 0 for them.
        return (getMillis() == other.getMillis() &&
                FieldUtils.equals(getChronology(), other.getChronology()));
    }

    /**
     * Hashcode compatible with equals method.
     *
     * @return suitable for use in hashtables
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit millis into 32 bits by XOR of the high and low halves, then adds the
        // chronology hash. For example, millis 2^32 + 5 gives 1 ^ 5 = 4.
        return ((int) (getMillis() ^ (getMillis() >>> 32))) + getChronology().hashCode();
    }

    //-----------------------------------------------------------------------
    /**
     * Output the date time in ISO format.
     *
     * @return formatted string
     */
    @Override
    public String toString() {
        return ISODateTimeFormat.dateTime().print(this);
    }

    //-----------------------------------------------------------------------
    /**
     * Get this object as an Instant.
     *
     * @return an Instant using the same millis
     */
    @Override
    public Instant toInstant() {
        return new Instant(getMillis());
    }

    /**
     * Get the date time as a {@link DateTime}.
     *
     * @return a DateTime using the same millis
     */
    public DateTime toDateTime() {
        // Only the millis and the zone carry over. The result uses the ISO chronology in that
        // zone.
        return new DateTime(getMillis(), getZone());
    }

    /**
     * Get the date time as a {@link MutableDateTime}.
     *
     * @return a MutableDateTime using the same millis
     */
    public MutableDateTime toMutableDateTime() {
        return new MutableDateTime(getMillis(), getZone());
    }

    /**
     * The compareTo method compares the millisecond instant.
     *
     * @param other  the object to check against
     * @return negative value if this is less, 0 if equal, or positive value if greater
     */
    @Override
    public int compareTo(ReadableInstant other) {
        // Only millis are compared. The chronology is ignored here, unlike in equals.
        if (this == other) {
            return 0;
        }
        long otherMillis = other.getMillis();
        long thisMillis = getMillis();
        // Compares explicitly instead of subtracting, since a long difference can overflow and
        // would not fit the int result.
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    /**
     * Is this instant before the given millisecond instant.
     *
     * @param millis  the millisecond instant to check against
     * @return true if this instant is before the given one
     */
    public boolean isBeforeMillis(long millis) {
        return getMillis() < millis;
    }

    /**
     * Is this instant before the instant specified.
     *
     * @param instant  the instant to check against
     * @return true if this instant is before the specified one
     */
    @Override
    public boolean isBefore(ReadableInstant instant) {
        // Goes through isBeforeMillis, so both overloads use the same strict less-than.
        return isBeforeMillis(DateTimeUtils.getInstantMillis(instant));
    }

}
