package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.field.BaseDateTimeField;
import org.joda.time.field.FieldUtils;

/**
 * Provides a discrete field that ignores any chronological effects through the use of a
 * precise duration field.
 */
public abstract class PreciseDurationDateTimeField extends BaseDateTimeField {
    /** The number of milliseconds in one unit. */
    public final long unitMillis;
    /** The duration field that represents a unit of time. */
    public final DurationField unitField;

    /**
     * Constructor.
     *
     * @param type  the field type this field uses
     * @param unit  the unit duration field this field uses
     */
    public PreciseDurationDateTimeField(DateTimeFieldType type, DurationField unit) {
        super(type);
        if (!unit.isPrecise()) {
            throw new IllegalArgumentException(
                    "Unit duration field must be precise");
        }
        unitMillis = unit.getUnitMillis();
        // unitMillis is used as a divisor below, so zero or negative units are rejected here.
        if (unitMillis < 1) {
            throw new IllegalArgumentException(
                    "The unit milliseconds must be at least 1");
        }
        unitField = unit;
    }

    public long remainder(long timeMillis) {
        // Java's % keeps the sign of the dividend, so the negative branch shifts the result into
        // 0..unitMillis-1. With unitMillis 1000, -1 gives 999 and -1000 gives 0.
        if (timeMillis >= 0) {
            return timeMillis % unitMillis;
        } else {
            return (timeMillis + 1) % unitMillis + unitMillis - 1;
        }
    }

    public long set(long instant, int value) {
        FieldUtils.verifyValueBounds(this, value, getMinimumValue(), getMaximumValueForSet(instant, value));
        // The int difference is widened by the long multiply. With unitMillis 60000, get of 10 and
        // value 15, the instant moves forward by 300000.
        return instant + (value - get(instant)) * unitMillis;
    }

    public long roundFloor(long timeMillis) {
        long rem;
        // Rounds down to a unit boundary, negatives included: with unitMillis 1000, -1 becomes
        // -1000.
        if (timeMillis >= 0) {
            rem = timeMillis % unitMillis;
        } else {
            rem = (timeMillis + 1) % unitMillis + unitMillis - 1;
        }
        return timeMillis - rem;
    }

    /**
     * Gets the amount of elapsed milliseconds per unit of this field.
     *
     * @return the unit milliseconds
     */
    public final long getUnitMillis() {
        return unitMillis;
    }

    public int getMaximumValueForSet(long instant, int overallMaxValue) {
        // subclasses may override for a better value
        return getMaximumValue(instant);
    }

    public int getMinimumValue() {
        return 0;
    }

    public boolean isLenient() {
        return false;
    }

    public long roundCeiling(long timeMillis) {
        // Rounds up to a unit boundary: with unitMillis 1000, 1 and 1000 both give 1000, and -1500
        // gives -1000.
        if (timeMillis > 0) {
            return (timeMillis - 1) - (timeMillis - 1) % unitMillis + unitMillis;
        } else {
            return timeMillis - timeMillis % unitMillis;
        }
    }

    public DurationField getDurationField() {
        return unitField;
    }
}
