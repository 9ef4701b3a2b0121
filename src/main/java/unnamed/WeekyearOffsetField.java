/*
 * Values come from the chronology, while the three rounding methods add the offset, round with the
 * superclass and subtract the offset again, so each boundary falls that far before the
 * superclass's own boundary. Values range from 1 to 53.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

/**
 * Week field backed by a {@link BasicChronology}; rounding shifts the
 * instant by three days before delegating to the superclass.
 */
public final class WeekyearOffsetField extends PreciseDurationDateTimeField {

  public final BasicChronology chronology;
  public WeekyearOffsetField(BasicChronology chronology, DurationField wfield) {
    super(DateTimeFieldType.O(), wfield);
    this.chronology = chronology;
  }

  @Override
  public int get(long instant) {
    return chronology.g(instant);
  }

  @Override
  public long roundFloor(long instant) {
    // The offset is subtracted again after rounding, so the result stays on the caller's time
    // scale.
    return super.roundFloor(instant + 259200000L) - 259200000L;
  }

  @Override
  public DurationField getRangeDurationField() {
    return chronology.k_2();
  }

  @Override
  public long roundCeiling(long instant) {
    return super.roundCeiling(instant + 259200000L) - 259200000L;
  }

  @Override
  public int getWeekOfWeekyear(long instant) {
    int weekyear = chronology.h(instant);
    return chronology.c(weekyear);
  }

  @Override
  public long roundHalfFloor(long instant) {
    return super.roundHalfFloor(instant + 259200000L) - 259200000L;
  }

  @Override
  public int getMaxValueAt(long instant, int value) {
    // For any value up to 52 the maximum is simply 52; a value of 53 makes the answer depend on
    // the instant through getWeekOfWeekyear.
    return value > 52 ? getWeekOfWeekyear(instant) : 52;
  }

  @Override
  public int getMaximumValue() {
    return 53;
  }

  @Override
  public int getMinimumValue() {
    return 1;
  }
}
