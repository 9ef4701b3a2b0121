package velbetra.pillstime.Models.Constants;

/**
 * Intake scheme of a medicine (Medicine.periodicity): tied to meals (before, after, during), at
 * fixed times, or from a start time repeated at an interval. Names is indexed by the stored number.
 */
public final class Periodicity {
    public static final int BEFORE_MEAL = 0;
    public static final int AFTER_MEAL = 1;
    public static final int DURING_MEAL = 2;
    public static final int FIXED_TIMES = 3;
    public static final int INTERVAL = 4;

    public enum Names {
        BEFORE_MEAL, AFTER_MEAL, DURING_MEAL, FIXED_TIMES, INTERVAL
    }
}
