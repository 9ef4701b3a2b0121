package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.GregorianChronology;

/**
 * Wraps the Gregorian field from u() and reports its value without sign, with b_5() fixed at 0.
 */
public class GregorianYearOfEraField extends DelegatedDateTimeField {

    public static final pk1 INSTANCE = new GregorianYearOfEraField();

    public GregorianYearOfEraField() {
        super(GregorianChronology.a_17().u(), DateTimeFieldType.T());
    }

    @Override
    public int a_4(long instant) {
        int year = getWrappedField().a_4(instant);
        // Negative values are folded to positive: -44 becomes 44, and 2020 stays 2020.
        return year < 0 ? -year : year;
    }

    @Override
    public long b(long instant, long valueToAdd) {
        return getWrappedField().b(instant, valueToAdd);
    }

    @Override
    public rk1 c() {
        return GregorianChronology.a_17().c_3();
    }

    @Override
    public long a(long instant, int value) {
        return getWrappedField().a(instant, value);
    }

    @Override
    public long b(long instant, int value) {
        qm1.a(this, value, 0, a_5());
        int year = getWrappedField().a_4(instant);
        // When the wrapped value at this instant is negative, the input is negated before
        // delegating, mirroring the fold in a_4: 44 is passed on as -44.
        if (year < 0) {
            value = -value;
        }
        return super.b(instant, value);
    }

    @Override
    public long c_3(long instant) {
        return getWrappedField().c_3(instant);
    }

    @Override
    public long a_6(long instant, long valueToAdd) {
        return getWrappedField().a_6(instant, valueToAdd);
    }

    @Override
    public int a(long instant, long instant2) {
        return getWrappedField().a(instant, instant2);
    }

    @Override
    public int a_5() {
        return getWrappedField().a_5();
    }

    @Override
    public int b_5() {
        return 0;
    }

    @Override
    public long b(long instant) {
        return getWrappedField().b(instant);
    }

    @Override
    public long a(long instant) {
        return getWrappedField().a(instant);
    }
}
