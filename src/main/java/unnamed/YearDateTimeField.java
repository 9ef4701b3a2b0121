/*
 * Imprecise Joda field that leaves each value read and write to the BasicChronology it was built
 * with. Its own code adds bounds checks through FieldUtils, overflow-checked addition and signed
 * differences. Methods that round or measure, such as c_3, a and b, are built on the chronology's
 * c_4 of the current a_4 value.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;
import org.joda.time.field.ImpreciseDateTimeField;

public class YearDateTimeField extends ImpreciseDateTimeField {
    public final BasicChronology chronology;

    public YearDateTimeField(final BasicChronology chronology) {
        super(DateTimeFieldType.R(), chronology.c_6());
        this.chronology = chronology;
    }

    @Override
    public int a_4(final long instant) {
        return this.chronology.i(instant);
    }

    /**
     * Rejects values outside e_3() to d_4() before a_14 writes the value into the instant.
     */
    @Override
    public long b(final long instant, final int year) {
        FieldUtils.verifyValueBounds(this, year, this.chronology.e_3(), this.chronology.d_4());
        return this.chronology.a_14(instant, year);
    }

    /**
     * Unlike the b above, this accepts one extra value beyond each end of that range.
     */
    @Override
    public long c(final long instant, final int year) {
        FieldUtils.verifyValueBounds(this, year, this.chronology.e_3() - 1, this.chronology.d_4() + 1);
        return this.chronology.a_14(instant, year);
    }

    /**
     * A zero amount returns the instant untouched. Otherwise the amount is added to the current
     * a_4 value with an overflow check, then written through b so the sum is bounds checked. For
     * example, a current value of 10 plus 5 writes 15.
     */
    @Override
    public long a(final long instant, int value) {
        if (value != 0) {
            value = FieldUtils.safeAdd(this.a_4(instant), value);
            return this.b(instant, value);
        }
        return instant;
    }

    /**
     * chronology.a is always called with the later instant first, and the result is negated when
     * the arguments came in the other order.
     */
    @Override
    public long b(final long minuend, final long subtrahend) {
        long difference;
        if (minuend < subtrahend) {
            difference = -this.chronology.a(subtrahend, minuend);
        }
        else {
            difference = this.chronology.a(minuend, subtrahend);
        }
        return difference;
    }

    /**
     * safeToInt throws for a long outside int range before the addition is attempted.
     */
    @Override
    public long a_6(final long instant, final long value) {
        return this.a(instant, FieldUtils.safeToInt(value));
    }

    @Override
    public long c_3(final long instant) {
        return this.chronology.c_4(this.a_4(instant));
    }

    @Override
    public DurationField b_6() {
        return this.chronology.b_4();
    }

    @Override
    public boolean a_7(final long instant) {
        return this.chronology.a_15(this.a_4(instant));
    }

    @Override
    public int a_5() {
        return this.chronology.d_4();
    }

    @Override
    public int b_5() {
        return this.chronology.e_3();
    }

    /**
     * The offset of the instant past c_3, which is c_4 of the instant's current value.
     */
    @Override
    public long a(final long instant) {
        return instant - this.c_3(instant);
    }

    /**
     * Returns the instant itself when it equals c_4 of its value, and otherwise c_4 of the next
     * value. For example, value 7 with the instant past c_4(7) yields c_4(8).
     */
    @Override
    public long b(final long instant) {
        final int value = this.a_4(instant);
        long result;
        if (instant != this.chronology.c_4(value)) {
            result = this.chronology.c_4(value + 1);
        }
        else {
            result = instant;
        }
        return result;
    }

    @Override
    public DurationField c() {
        return null;
    }

    @Override
    public boolean a_8() {
        return false;
    }
}
