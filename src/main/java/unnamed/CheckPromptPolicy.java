/*
 * Decides whether to show a daily prompt. It uses stored event timestamps, intake records in day
 * windows, and whether any medicine is active. shouldShowPrompt looks at the previous day's
 * intakes, and isPromptDue looks at today's last intake. recordShown and recordDismissed store the
 * stamps that later suppress the prompt. isToday and isAdjacentDay measure whole days from the
 * start of tomorrow.
 */
package unnamed;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class CheckPromptPolicy {
    public IntakeRecordDao rules;
    public AppEventRepository prompts;
    public MedicineRepository settings;

    public CheckPromptPolicy(IntakeRecordDao rules, AppEventRepository prompts, MedicineRepository settings) {
        this.rules = rules;
        this.prompts = prompts;
        this.settings = settings;
    }

    public void recordShown() {
        // Once stamped, isToday on this stamp blocks shouldShowPrompt for the rest of today and
        // all of tomorrow.
        prompts.setYesterdayResultShowTime(DateTime.now());
    }

    public boolean shouldShowPrompt() {
        AppStatus status = prompts.getEventInfo();
        DateTime lastBigBanner = status.getLastBigBannerDate();
        DateTime todayResult = status.getTodayResultShowDate();
        DateTime yesterdayResult = status.getYesterdayResultShowDate();
        boolean promptDisabled = settings.hasNoActiveMedicines();
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Despite its name, this holds the start of the previous day, so the count covers
        // yesterday.
        DateTime tomorrow = today.minusDays(1);
        long intakeCount = rules.countIntakesBetween(tomorrow, today);
        // A prompt needs all of these: an active medicine, at least one intake yesterday, no big
        // banner today, and a dismissal stamp not within one day of tomorrow's start. The shown
        // stamp must also not be today.
        return !promptDisabled && intakeCount > 0 && !isToday(lastBigBanner) && !isAdjacentDay(todayResult) && !isToday(todayResult) && !isToday(yesterdayResult);
    }

    public boolean isPromptDue() {
        AppStatus status = prompts.getEventInfo();
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        DateTime tomorrow = today.plusDays(1);
        IntakeRecord lastIntake = rules.getLastIntakeBetween(today, tomorrow);
        if (lastIntake == null)
            return false;
        // Only last-intake statuses 3, 0 and 4 allow the prompt. Any other status, or no intake
        // today, blocks it.
        boolean counterAllowed = lastIntake.getStatus() == 3 || lastIntake.getStatus() == 0 || lastIntake.getStatus() == 4;
        DateTime lastYesterdayResult = status.getTodayResultShowDate();
        return !settings.hasNoActiveMedicines() && counterAllowed && !isToday(lastYesterdayResult);
    }

    public final boolean isToday(DateTime time) {
        // Whole days are truncated toward zero. At 10:00 today, a stamp at 09:00 today is 15 hours
        // before tomorrow's start, which counts as 0 days, so the result is true. Any time in
        // tomorrow also gives true.
        final Days daysBetween = Days.daysBetween(DateTime.now().withTimeAtStartOfDay().plusDays(1), time);
        return (daysBetween.getDays() == 0);
    }

    public final boolean isAdjacentDay(DateTime time) {
        final Days daysBetween = Days.daysBetween(DateTime.now().withTimeAtStartOfDay().plusDays(1), time);
        // A stamp at noon yesterday is 36 hours before tomorrow's start, which counts as -1 day,
        // so the result is true. A stamp at exactly today's midnight also gives -1.
        return (Math.abs(daysBetween.getDays()) == 1);
    }

    public void recordDismissed() {
        // This dismissal stamp is read by both shouldShowPrompt and isPromptDue.
        prompts.setTodayResultShowTime(DateTime.now());
    }

    /**
     * The timetable's names for shouldShowPrompt and recordShown.
     */
    public boolean shouldPrompt() {
        return shouldShowPrompt();
    }

    public void markPrompted() {
        recordShown();
    }
}
