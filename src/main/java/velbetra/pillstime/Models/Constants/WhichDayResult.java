package velbetra.pillstime.Models.Constants;

/**
 * Which day the day-result screen sums up; its ordinal travels as an intent extra.
 */
public enum WhichDayResult {
    NONE, TODAY, YESTERDAY
}
