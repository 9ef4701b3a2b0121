package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

/**
 * Converts a field in this field's chronology into the year-of-era field.
 * When the year computed holds a value of zero or less, the year computed is negated and then
 * offset by 1. That is 1 is year 1, 0 is year 1, -1 is year 2, -2 is year 3 of era, etc.
 */
public final class YearOfEraField extends DelegatedDateTimeField {

    public final BasicChronology chronology;

    /**
     * Create a YearOfEraField from a given Chronology to augment the year field.
     * This fields provides the year-of-era counterpart to the underlying chronology's year field.
     *
     * @param base        The underlying chronology
     * @param chronology the chronology used to tell the sign of the year and to supply
     *                   the range duration field
     */
    public YearOfEraField(Chronology base, BasicChronology chronology) {
        super(base, DateTimeFieldType.T());
        this.chronology = chronology;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Get the Year-Of-Era field value. If the original field evaluates as zero or a negative value,
     * that value is negated and then offset by 1. That is 1 is year 1, 0 is year 1,
     * -1 is year 2, -2 is year 3 of era, etc.
     *
     * @param instant the instant to query
     * @return the year-of-era in the supplied instant
     */
    @Override
    public int get(long instant) {
        int year = getWrappedField().get(instant);
        // Zero and negative years map through 1 - year; positive years pass through unchanged.
        return year <= 0 ? 1 - year : year;
    }

    @Override
    public long addLong(long instant, long yearToAdd) {
        // Adding goes to the wrapped field, so amounts apply to the signed year, not the era year.
        return getWrappedField().addLong(instant, yearToAdd);
    }

    /**
     * {@inheritDoc}
     *
     * @return the duration field supplied by the {@link #chronology} using this field
     */
    @Override
    public DurationField getRangeDurationField() {
        return chronology.c_3();
    }

    @Override
    public long add(long instant, int value) {
        return getWrappedField().add(instant, value);
    }

    /**
     * {@inheritDoc}
     *
     * @param year the year of era to set on the original instant
     */
    @Override
    public long set(long instant, int year) {
        // Rejects a year below 1 or above the wrapped field's maximum before any conversion.
        FieldUtils.verifyValueBounds(this, year, 1, getMaximumValue());
        // When chronology.i(instant) is zero or less, the era year is mapped back as 1 - year, so
        // 3 becomes -2, the reverse of get.
        return super.set(instant, chronology.i(instant) <= 0 ? 1 - year : year);
    }

    @Override
    public long roundCeiling(long instant) {
        // Rounding is delegated unchanged: the era mapping changes only the number reported, not
        // where years begin.
        return getWrappedField().roundCeiling(instant);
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
        // The maximum comes from the wrapped field; the minimum is fixed at 1 because get never
        // returns less.
        return getWrappedField().getMaximumValue();
    }

    @Override
    public long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public long remainder(long instant) {
        return getWrappedField().remainder(instant);
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }
}
