/*
 * Joda-Time field that reports the wrapped field's value modulo a divisor, always in 0 to
 * divisor-1, while set replaces only that remainder and keeps the quotient. Duration and range
 * fields are fixed at construction, and all rounding and remainder calls pass straight to the
 * wrapped field. Three constructors take the divisor and wrapped field from a Joda
 * DividedDateTimeField; the fourth takes them directly and rejects divisors under 2.
 */
package unnamed;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.field.DelegatedDateTimeField;
import org.joda.time.field.FieldUtils;

public class DividedDateTimeField extends DelegatedDateTimeField {
    
    public final DurationField durationField;
    
    public final int divisor;
    
    public final DurationField rangeField;
    
    // Floor division by the divisor, also for negative values
    public final int divide(int n) {
        if (n >= 0) {
            return n / this.divisor;
        }
        // For negatives, shifting by one before truncating gives the floor: n=-1 with divisor 10
        // gives 0/10-1=-1, and n=-10 gives -9/10-1=-1.
        return (n + 1) / this.divisor - 1;
    }
    
    public DividedDateTimeField(final org.joda.time.field.DividedDateTimeField quotientField) {
        this(quotientField, quotientField.getType());
    }
    
    public DividedDateTimeField(final org.joda.time.field.DividedDateTimeField quotientField, final DateTimeFieldType dateTimeFieldType) {
        // Without an explicit range field, uses the range duration field of the quotient field's
        // wrapped field.
        this(quotientField, quotientField.getWrappedField().getRangeDurationField(), dateTimeFieldType);
    }
    
    public DividedDateTimeField(final org.joda.time.field.DividedDateTimeField quotientField, final DurationField rangeField, final DateTimeFieldType dateTimeFieldType) {
        super(quotientField.getWrappedField(), dateTimeFieldType);
        this.divisor = quotientField.getDivisor();
        this.rangeField = rangeField;
        // The duration comes from the wrapped field itself rather than from the quotient field.
        this.durationField = quotientField.getWrappedField().getDurationField();
    }
    
    public DividedDateTimeField(final DateTimeField wrappedField, final DurationField durationField, final DateTimeFieldType dateTimeFieldType, final int divisor) {
        super(wrappedField, dateTimeFieldType);
        // Divisors of 0 or 1 are rejected; 0 would make get and set divide by zero.
        if (divisor < 2) {
            throw new IllegalArgumentException("The divisor must be at least 2");
        }
        this.durationField = durationField;
        this.rangeField = wrappedField.getRangeDurationField();
        this.divisor = divisor;
    }
    
    @Override
    public int get(final long n) {
        final int value = this.getWrappedField().get(n);
        if (value >= 0) {
            return value % this.divisor;
        }
        // Maps negatives into 0 to divisor-1: value -1 with divisor 10 gives 9+0=9, and -10 gives
        // 9+(-9)=0.
        return this.divisor - 1 + (value + 1) % this.divisor;
    }
    
    @Override
    public DurationField getDurationField() {
        return this.durationField;
    }
    
    @Override
    public int getMaximumValue() {
        // Matches the range that get produces and set accepts.
        return this.divisor - 1;
    }
    
    @Override
    public int getMinimumValue() {
        return 0;
    }
    
    @Override
    public DurationField getRangeDurationField() {
        return this.rangeField;
    }
    
    @Override
    public long remainder(final long n) {
        // Remainder and rounding work on the wrapped field's units, not on this field's remainder
        // value.
        return this.getWrappedField().remainder(n);
    }
    
    @Override
    public long roundCeiling(final long n) {
        return this.getWrappedField().roundCeiling(n);
    }
    
    @Override
    public long roundFloor(final long n) {
        return this.getWrappedField().roundFloor(n);
    }
    
    @Override
    public long roundHalfCeiling(final long n) {
        return this.getWrappedField().roundHalfCeiling(n);
    }
    
    @Override
    public long roundHalfEven(final long n) {
        return this.getWrappedField().roundHalfEven(n);
    }
    
    @Override
    public long roundHalfFloor(final long n) {
        return this.getWrappedField().roundHalfFloor(n);
    }
    
    @Override
    public long set(final long n, final int n2) {
        // Throws for a new value outside 0 to divisor-1, before the wrapped field is changed.
        FieldUtils.verifyValueBounds(this, n2, 0, this.divisor - 1);
        // Keeps the floored quotient and replaces the remainder: wrapped value 57, divisor 10, new
        // value 3 gives 5*10+3=53; wrapped value -3 gives -1*10+3=-7, which get reads back as 3.
        return this.getWrappedField().set(n, this.divide(this.getWrappedField().get(n)) * this.divisor + n2);
    }
}
