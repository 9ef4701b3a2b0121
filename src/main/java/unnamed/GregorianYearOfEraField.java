/*
 * Presents the UTC Gregorian year as a year-of-era value. Reads fold negative years to positive,
 * and set negates its input again when the instant lies in a negative year, so both directions use
 * the same fold. Adding, rounding, remainder, difference and maximum calls pass straight to the
 * wrapped year field, and the range duration is the chronology's eras field.
 */
package unnamed;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.field.DelegatedDateTimeField;
import org.joda.time.field.FieldUtils;

/**
 * Wraps the Gregorian year() field and reports its value without sign, with getMinimumValue()
 * fixed at 0.
 */
public class GregorianYearOfEraField extends DelegatedDateTimeField {

    /**
     * Shared instance, since the field holds no state beyond the wrapped UTC year field.
     */
    public static final DateTimeField INSTANCE = new GregorianYearOfEraField();

    public GregorianYearOfEraField() {
        super(GregorianChronology.getInstanceUTC().year(), DateTimeFieldType.yearOfEra());
    }

    @Override
    public int get(long instant) {
        int year = getWrappedField().get(instant);
        // A wrapped year of -43 reads as 43, while 0 and positive years come back unchanged.
        return year < 0 ? -year : year;
    }

    @Override
    public long add(long instant, long valueToAdd) {
        // Adds signed years on the wrapped field, so the result is not folded until it is read
        // back through get.
        return getWrappedField().add(instant, valueToAdd);
    }

    @Override
    public DurationField getRangeDurationField() {
        return GregorianChronology.getInstanceUTC().eras();
    }

    @Override
    public long add(long instant, int value) {
        return getWrappedField().add(instant, value);
    }

    @Override
    public long set(long instant, int value) {
        // Values below 0 or above the wrapped field's maximum make verifyValueBounds throw before
        // any change is made.
        FieldUtils.verifyValueBounds(this, value, 0, getMaximumValue());
        int year = getWrappedField().get(instant);
        // When the wrapped value at this instant is negative, the input is negated before
        // delegating, mirroring the fold in get: 44 is passed on as -44.
        if (year < 0) {
            value = -value;
        }
        // super.set hands the value, negated where needed, to the wrapped year field.
        return super.set(instant, value);
    }

    @Override
    public long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public long getDifferenceAsLong(long instant, long valueToAdd) {
        return getWrappedField().getDifferenceAsLong(instant, valueToAdd);
    }

    @Override
    public int getDifference(long instant, long instant2) {
        return getWrappedField().getDifference(instant, instant2);
    }

    @Override
    public int getMaximumValue() {
        return getWrappedField().getMaximumValue();
    }

    @Override
    public int getMinimumValue() {
        // Fixed at 0 whatever the wrapped field's minimum is, matching the non-negative values
        // from get.
        return 0;
    }

    @Override
    public long roundCeiling(long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    @Override
    public long remainder(long instant) {
        return getWrappedField().remainder(instant);
    }
}
