package velbetra.pillstime.Models.Constants;

/**
 * Schedule kind of a medicine (Medicine.timeDependency), as IntakeRecordDao.saveIntakes builds
 * intake rows for it. Names is indexed by the stored number.
 */
public final class TimeDependency {
    public static final int ONE_DAY = 0;
    public static final int EVERY_DAY = 1;
    public static final int EVERY_N_DAYS = 2;
    public static final int WEEK_DAYS = 3;
    public static final int DATES = 4;
    public static final int CYCLE = 5;
    public static final int EVERY_WEEK = 6;

    public enum Names {
        ONE_DAY, EVERY_DAY, EVERY_N_DAYS, WEEK_DAYS, DATES, CYCLE, EVERY_WEEK
    }
}
