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

    /**
     * Stamps the yesterday-result time. shouldShowPrompt refuses while that time falls on the
     * reference day.
     */
    public void recordShown() {
        prompts.setYesterdayResultShowTime(DateTime.now());
    }

    /**
     * True only when prompts are enabled, at least one intake is counted, and neither the banner
     * time nor either result time lies on the reference day. A today-result time one day away also
     * blocks.
     */
    public boolean shouldShowPrompt() {
        AppStatus status = prompts.getStatus();
        DateTime lastBigBanner = status.getLastBigBannerTime();
        DateTime todayResult = status.getTodayResultShowTime();
        DateTime yesterdayResult = status.getYesterdayResultShowTime();
        boolean promptDisabled = settings.isPromptDisabled();
        DateTime today = DateTime.now().c_3();
        DateTime tomorrow = today.a(1);
        long intakeCount = rules.countIntakes(tomorrow, today);
        return !promptDisabled && intakeCount > 0 && !isToday(lastBigBanner) && !isAdjacentDay(todayResult) && !isToday(todayResult) && !isToday(yesterdayResult);
    }

    public boolean isPromptDue() {
        AppStatus status = prompts.getStatus();
        DateTime today = DateTime.now().c_3();
        DateTime tomorrow = today.d(1);
        IntakeRecord lastIntake = rules.findLastIntake(today, tomorrow);
        if (lastIntake == null)
            return false;
        // Only rule types 0, 3 and 4 allow the prompt. No intake at all means false.
        boolean counterAllowed = lastIntake.getRuleType() == 3 || lastIntake.getRuleType() == 0 || lastIntake.getRuleType() == 4;
        DateTime lastYesterdayResult = status.getTodayResultShowTime();
        return !settings.isPromptDisabled() && counterAllowed && !isToday(lastYesterdayResult);
    }

    /**
     * Days.daysBetween counts whole days and throws on a null time, so every status time checked
     * here must be set. Times 23 hours apart count as 0.
     */
    public final boolean isToday(DateTime time) {
        final Days daysBetween = Days.daysBetween(DateTime.now().c_3().d(1), time);
        return (daysBetween.getDays() == 0);
    }

    public final boolean isAdjacentDay(DateTime time) {
        final Days daysBetween = Days.daysBetween(DateTime.now().c_3().d(1), time);
        return (Math.abs(daysBetween.getDays()) == 1);
    }

    public void recordDismissed() {
        prompts.setTodayResultShowTime(DateTime.now());
    }
}
