/*
 * Exposes a precise-duration date-time field whose current value, leap test, range duration field
 * and maximums are all read from the BasicChronology given at construction. The minimum is the
 * only value fixed here, at 1. The superclass receives the field type and the unit duration field,
 * and this class keeps the chronology so every override can delegate to it.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class DayOfMonthField extends PreciseDurationDateTimeField {

    public final BasicChronology basicChronology;

    /**
     * Creates a DayOfMonthField.
     */
    public DayOfMonthField(BasicChronology basicChronology, DurationField days) {
        super(DateTimeFieldType.A(), days);
        this.basicChronology = basicChronology;
    }

    @Override
    public boolean isLeap(long instant) {
        return basicChronology.a_16(instant);
    }

    @Override
    public int get(long instant) {
        return basicChronology.a(instant);
    }

    @Override
    public DurationField getRangeDurationField() {
        return basicChronology.h_2();
    }

    @Override
    public int getMinimumValue() {
        return 1;
    }

    @Override
    public int getMaximumValue() {
        return basicChronology.a_10();
    }

    @Override
    public int getMaximumValue(long instant) {
        return basicChronology.d(instant);
    }

    @Override
    public int getMaxValueAt(long l, int i) {
        BasicChronology basicChronology = this.basicChronology;
        BasicChronology basicChronology1 = basicChronology;

        return basicChronology1.c(l, i);
    }

}
