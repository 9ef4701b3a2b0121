/*
 * Checks three rules without the UI: the day-result prompt policy, the two-day spacing of the
 * subscription banner, and the trigger times the schedule builder spreads over a day.
 */
package velbetra.pillstime.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEventRepository;
import unnamed.AppStatus;
import unnamed.CheckPromptPolicy;
import unnamed.Database;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.MealDao;
import unnamed.MedicineIntakeDao;
import unnamed.MedicineRepository;
import unnamed.ScheduleBuilder;
import velbetra.pillstime.components.Ads.FullscreenBanner;

@RunWith(RobolectricTestRunner.class)
public class TimetableRulesTest {

    @Test
    public void dayResultIsDueOnceTodaysLastIntakeIsSettled() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        TimetableData.medicine("Aspirin", 1, today, today.plusDays(1), 1);
        Database db = TimetableData.database();
        AppEventRepository events = new AppEventRepository(db);
        // The event store gets an app status stamped now before the policy or the banner reads it.
        events.saveEventInfo(new AppStatus(DateTime.now()));
        IntakeRecordDao intakes = new IntakeRecordDao(db);
        CheckPromptPolicy policy = new CheckPromptPolicy(intakes, events, new MedicineRepository(db));

        // While the only intake still has the status it was saved with, no prompt is due.
        assertFalse(policy.isPromptDue());
        // With one medicine, the last intake of today is its 01:00 one.
        IntakeRecord last = intakes.getLastIntakeBetween(today, today.plusDays(1));
        intakes.setIntakeStatus(last, 3);
        assertTrue(policy.isPromptDue());
        policy.recordDismissed();
        assertFalse(policy.isPromptDue());
    }

    @Test
    public void subscriptionBannerIsDueTwoDaysAfterItWasShown() {
        AppEventRepository events = new AppEventRepository(TimetableData.database());
        events.saveEventInfo(new AppStatus(DateTime.now()));
        FullscreenBanner banner = new FullscreenBanner(RuntimeEnvironment.getApplication(), events, "test", null);

        assertTrue(banner.isSubscriptionBannerDue());
        banner.recordBannerShown(FullscreenBanner.BannerType.SUBSCRIPTION);
        assertFalse(banner.isSubscriptionBannerDue());
        // Writing the last-shown time two days back into the banner's preferences makes the banner
        // due without waiting; the key must be the one the banner reads.
        banner.preferences.edit().putLong("subscription_banner_last_time", DateTime.now().minusDays(2).getMillis()).apply();
        assertTrue(banner.isSubscriptionBannerDue());
    }

    @Test
    public void fixedHoursScheduleSpreadsDosesOverTheDay() {
        Database db = TimetableData.database();
        ScheduleBuilder builder = new ScheduleBuilder(new MedicineRepository(db), new MedicineIntakeDao(db), new MealDao(db));
        // With the builder's default start hour, the two times land at 09:00 and 22:00.
        List<Long> times = builder.computeTriggerTimes(3, 0, 2, new ArrayList<>());
        assertEquals(Arrays.asList(9, 22), Arrays.asList(new DateTime(times.get(0)).getHourOfDay(), new DateTime(times.get(1)).getHourOfDay()));
        // setStartHour changes later calls on the same builder, so it must come before the second
        // call.
        builder.setStartHour(8);
        times = builder.computeTriggerTimes(4, 90, 3, new ArrayList<>());
        // Three times 90 minutes apart from 08:00: 08:00, 09:30, 11:00.
        assertEquals("08:00 09:30 11:00", hm(times));
    }

    /**
     * Joins the times as HH:mm in the default zone, with single spaces between them and no leading
     * space; an empty list gives an empty string.
     */
    static String hm(List<Long> times) {
        StringBuilder text = new StringBuilder();
        for (long t : times) text.append(text.length() == 0 ? "" : " ").append(new DateTime(t).toString("HH:mm"));
        return text.toString();
    }
}
