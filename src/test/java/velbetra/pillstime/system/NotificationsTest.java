/*
 * Robolectric system tests that drive notification scheduling through real Android broadcasts and
 * then inspect the shadowed AlarmManager and NotificationManager. Before each test, store() turns
 * notifications on with no lead time and writes tomorrow's data: one medicine with intakes at
 * 09:00 and 21:00, a reception at 11:00 with a one-hour offset, and a lunch meal at 13:00. A test
 * sends a broadcast, drains the main looper with idle() so the receivers run, and finds the
 * resulting alarm with alarm() by its action and id extra. Some tests move the Joda clock, which
 * AlarmManager does not follow, so their expected trigger times subtract the gap between the two
 * clocks; realTime() restores the clock after every test.
 */
package velbetra.pillstime.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Database;
import unnamed.DefaultNotificationItem;
import unnamed.ListItem;
import unnamed.ResourceProvider;
import unnamed.PreferenceSettings;
import unnamed.SettingsDao;
import unnamed.SwitchSettingItem;
import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationJobService;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.Medication.MedicationActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.Reception.ReceptionActivity;
import velbetra.pillstime.data.OSNotificationService;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsActivity;

/**
 * Notifications, from their Android triggers: a boot rebuilds the medicine, meal and reception
 * alarms at their times; a fired alarm posts its notification, to a channel with the sound and
 * vibration of the settings, and sets the next one; a time change, power, the daily job and the
 * repositories' refresh broadcasts rebuild them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Actions carried by the scheduled alarm intents; alarm() tells medicine, meal and reception
     * alarms apart by these strings alone.
     */
    static final String HANDLE_MEDICINE = "velbetra.intent.HANDLE_MEDICINE_NOTIFICATION";
    static final String HANDLE_MEAL = "velbetra.intent.HANDLE_MEAL_NOTIFICATION";
    static final String HANDLE_RECEPTION = "velbetra.intent.HANDLE_RECEPTION_NOTIFICATION";

    /**
     * Set in store() before each test and read by every test and helper.
     */
    Context context;
    ShadowAlarmManager alarms;
    /**
     * Tomorrow's times are built from tomorrow's midnight, so they lie ahead of the clock whatever
     * hour the suite runs; a run at 23:30 still finds 09:00 about nine and a half hours away.
     */
    DateTime nine;
    DateTime nineInTheEvening;
    /**
     * Row ids from insert(); the medicine alarms carry them as the recordId extra, which is how
     * the morning and evening alarms are told apart.
     */
    long morningIntake;
    long eveningIntake;
    /**
     * 11:00 tomorrow; with the one-hour offset stored below, its alarm is expected at 10:00.
     */
    DateTime reception;

    /**
     * Broadcasts are delivered through the main looper, so without this call the receivers have
     * not run when the assertions read the alarms.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void store() {
        context = RuntimeEnvironment.getApplication();
        alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // The app's own database, so the schedulers read the rows inserted here.
        SQLiteDatabase db = PillsTimeApp.getDbHelper().getWritableDatabase();
        PreferenceSettings settings = new PreferenceSettings(new SettingsDao(new Database(db)),
                PreferenceManager.getDefaultSharedPreferences(context));
        settings.enableNotification();
        // A zero beforehand time makes a medicine alarm fall exactly on its intake time, which the
        // exact-millisecond asserts depend on.
        settings.setBeforehandNotificationTime(Duration.ZERO);

        // setUp of the shared times; all three derive from the same midnight, so they stay on one
        // day.
        DateTime tomorrow = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        nine = tomorrow.withHourOfDay(9);
        nineInTheEvening = tomorrow.withHourOfDay(21);
        reception = tomorrow.withHourOfDay(11);

        ContentValues medicine = new ContentValues();
        medicine.put("name", "Aspirin");
        medicine.put("isComplete", 1);
        medicine.put("notificationType", 1);
        long medicineId = db.insert("Medicine", null, medicine);
        morningIntake = insertIntake(db, medicineId, nine);
        eveningIntake = insertIntake(db, medicineId, nineInTheEvening);

        ContentValues visit = new ContentValues();
        visit.put("time", reception.getMillis());
        // The reception alarm is expected this long before the visit: 11:00 minus one hour gives
        // 10:00.
        visit.put("notificationOffsetTime", Duration.standardHours(1).getMillis());
        db.insert("Reception", null, visit);

        ContentValues meal = new ContentValues();
        meal.put("name", "Lunch");
        // A meal is stored as a time of day in milliseconds past midnight (13 h = 46,800,000 ms),
        // not as a date, so its alarm lands at the next 13:00.
        meal.put("date", Duration.standardHours(13).getMillis());
        db.insert("Meal", null, meal);
    }

    @After
    public void realTime() {
        // Without this, a clock fixed by one test would carry over into the next test's store().
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Writes an intake whose actual and scheduled times are the same instant, and returns its row
     * id.
     */
    static long insertIntake(SQLiteDatabase db, long medicineId, DateTime time) {
        ContentValues intake = new ContentValues();
        intake.put("intakeTime", time.getMillis());
        intake.put("intakeTimeBySchedule", time.getMillis());
        intake.put("status", 1);
        intake.put("medicineId", medicineId);
        return db.insert("MedicineIntakeRecord", null, intake);
    }

    /**
     * Walks the scheduled alarms, reads the intent saved in each PendingIntent, and returns the
     * first with the given action and, unless idExtra is null, the given long extra. The -1
     * default keeps alarms without the extra from matching a real row id. It returns null when
     * nothing matches, so a caller that reads triggerAtTime straight away fails with an exception
     * instead of an assertion.
     */
    ShadowAlarmManager.ScheduledAlarm alarm(String action, String idExtra, long id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction()) && (idExtra == null || intent.getLongExtra(idExtra, -1) == id)) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Lunch is expected at today's 13:00 if that is still ahead on the app's clock, otherwise
     * tomorrow's; a run at 10:00 expects today, a run at 14:00 expects tomorrow.
     */
    void assertAlarmsAtTheirTimes() {
        DateTime lunch = DateTime.now().withTimeAtStartOfDay().withHourOfDay(13);
        if (!lunch.isAfterNow()) {
            lunch = lunch.plusDays(1);
        }
        assertEquals(nine.getMillis(), alarm(HANDLE_MEDICINE, "recordId", morningIntake).triggerAtTime);
        assertEquals(nineInTheEvening.getMillis(), alarm(HANDLE_MEDICINE, "recordId", eveningIntake).triggerAtTime);
        // The reception and meal alarms carry no id extra, so null matches whichever alarm has the
        // action.
        assertEquals(reception.minusHours(1).getMillis(), alarm(HANDLE_RECEPTION, null, 0).triggerAtTime);
        assertEquals(lunch.getMillis(), alarm(HANDLE_MEAL, null, 0).triggerAtTime);
    }

    @Test
    public void bootSetsTheAlarmsAtTheirTimes() {
        // The boot broadcast makes the app schedule every kind of alarm from the stored rows.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertAlarmsAtTheirTimes();
    }

    @Test
    public void aFiredAlarmPostsItsNotificationAndSetsTheNext() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        ShadowAlarmManager.ScheduledAlarm morning = alarm(HANDLE_MEDICINE, "recordId", morningIntake);

        // 09:00 tomorrow on the app's clock, the system clock (which AlarmManager uses) unchanged
        DateTimeUtils.setCurrentMillisFixed(nine.getMillis() + 1000);
        // Firing runs the receiver with the alarm's intent, as AlarmManager would at the trigger
        // time.
        alarms.fireAlarm(morning);
        idle();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The notification id is the intake id cast to int plus a fixed offset; intake id 1 gives
        // 1073741824.
        Notification posted = shadowOf(manager).getNotification((int) morningIntake + 1073741823);
        assertNotNull(posted);
        // Only the channel id's prefix is checked, because the whole id may carry more after it.
        assertTrue(posted.getChannelId().startsWith("medicine_channel_id"));
        assertEquals("Aspirin", shadowOf(posted).getContentTitle().toString());
        // The tap target is read from the saved intent of the notification's PendingIntent.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MedicationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(morningIntake, opens.getLongExtra("INTAKE_ID", -1));

        // the fired intake has no alarm any more; the next one has, on the system clock
        assertNull(alarm(HANDLE_MEDICINE, "recordId", morningIntake));
        // How far the app's clock runs ahead of the system clock: about the time from now until
        // tomorrow's 09:00 plus one second.
        long appAhead = DateTimeUtils.currentTimeMillis() - System.currentTimeMillis();
        long next = alarm(HANDLE_MEDICINE, "recordId", eveningIntake).triggerAtTime;
        // The evening alarm is expected at 21:00 on the app's clock shifted back by that gap; 5 s
        // of slack covers the time that passes between the two clock readings.
        assertTrue(Math.abs(next - (nineInTheEvening.getMillis() - appAhead)) < 5000);
    }

    @Test
    public void receptionAndMealAlarmsPostTheirNotifications() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // Fired while the clock is real; only the posted notifications are checked, not the time.
        alarms.fireAlarm(alarm(HANDLE_RECEPTION, null, 0));
        idle();
        // The reception notification is the only one posted so far, so it is at index 0.
        Notification visit = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(visit.getChannelId().startsWith("reception_channel_id"));
        // The reception row was inserted with only a time and an offset, and the title is the
        // string for a visit without a doctor.
        assertEquals(context.getString(R.string.without_doctor), shadowOf(visit).getContentTitle().toString());
        assertEquals(ReceptionActivity.class.getName(), shadowOf(visit.contentIntent).getSavedIntent().getComponent().getClassName());
        // Clearing here lets the meal notification be read back at index 0 as well.
        manager.cancelAll();

        alarms.fireAlarm(alarm(HANDLE_MEAL, null, 0));
        idle();
        Notification meal = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(meal.getChannelId().startsWith("meal_channel_id"));
        assertEquals("Lunch", shadowOf(meal).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(meal.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    void assertAlarmAt(String action, DateTime time) {
        // on the system clock, to the minute (a meal alarm is set at the start of its minute)
        long appAhead = DateTimeUtils.currentTimeMillis() - System.currentTimeMillis();
        // Both sides are in system-clock milliseconds; a difference under 60,000 ms passes, so an
        // alarm set at 13:00:00 matches an expected 13:00:30.
        assertTrue(Math.abs(time.getMillis() - appAhead - alarm(action, null, 0).triggerAtTime) < 60000);
    }

    @Test
    public void aFiredReceptionOrMealAlarmSetsTheNextOnesEvenWithPowerInItsMinute() {
        SQLiteDatabase db = PillsTimeApp.getDbHelper().getWritableDatabase();
        ContentValues visit = new ContentValues();
        visit.put("time", reception.withHourOfDay(15).getMillis());
        visit.put("notificationOffsetTime", 0L);
        db.insert("Reception", null, visit);
        for (int hour : new int[]{8, 19}) {
            ContentValues meal = new ContentValues();
            meal.put("name", "Meal");
            meal.put("date", Duration.standardHours(hour).getMillis());
            db.insert("Meal", null, meal);
        }
        // 07:00 tomorrow on the app's clock, before every stored time.
        DateTimeUtils.setCurrentMillisFixed(nine.withHourOfDay(7).getMillis());
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        // the first reception's alarm (an hour before it) at 10:00, the second's at 15:00
        DateTimeUtils.setCurrentMillisFixed(reception.minusHours(1).getMillis() + 30000);
        // Fired 30 s after 10:00; the next reception alarm must be the 15:00 visit, because its
        // offset is zero.
        alarms.fireAlarm(alarm(HANDLE_RECEPTION, null, 0));
        idle();
        assertAlarmAt(HANDLE_RECEPTION, reception.withHourOfDay(15));

        // breakfast at 08:00, lunch at 13:00; power in breakfast's minute keeps lunch
        DateTimeUtils.setCurrentMillisFixed(nine.withHourOfDay(8).getMillis() + 30000);
        // Fired 30 s into breakfast's minute; the next meal alarm must be lunch at 13:00, not
        // breakfast again.
        alarms.fireAlarm(alarm(HANDLE_MEAL, null, 0));
        idle();
        assertAlarmAt(HANDLE_MEAL, nine.withHourOfDay(13));
        // Power still inside 08:00's minute must leave the lunch alarm in place rather than bring
        // breakfast back.
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertAlarmAt(HANDLE_MEAL, nine.withHourOfDay(13));
        // One notification from the reception alarm and one from the breakfast alarm.
        assertEquals(2, shadowOf(context.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void aSoundAndVibrationChosenInTheSettingsReachTheNextNotification() {
        // Registers the test sound provider under the media store's authority, so the sound list
        // offers one entry, "Chime", with id 7.
        Robolectric.setupContentProvider(SettingsTest.Sounds.class, MediaStore.AUTHORITY);
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.settings);
        // The items come from the presenter's mapper in adapter order, which row() needs to turn
        // an item class into an adapter position.
        List<ListItem> items = screen.getPresenter().mapper.buildItems(screen.getPresenter().getState());
        // vibration is on at the first start
        SettingsTest.row(list, items, SwitchSettingItem.class).findViewById(R.id.switcher).performClick();
        // Opens the sound selection; choose() picks its first entry and hands the result back.
        SettingsTest.row(list, items, DefaultNotificationItem.class).performClick();
        assertEquals("Chime", SettingsTest.choose(screen, shadowOf(screen).getNextStartedActivity(), 0));

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        DateTimeUtils.setCurrentMillisFixed(nine.getMillis() + 1000);
        alarms.fireAlarm(alarm(HANDLE_MEDICINE, "recordId", morningIntake));
        idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String id = shadowOf(manager).getNotification((int) morningIntake + 1073741823).getChannelId();
        // The channel's sound is the media URI ending in the chosen id 7, and vibration is off
        // because the switch above was flipped from on.
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7"), manager.getNotificationChannel(id).getSound());
        assertFalse(manager.getNotificationChannel(id).shouldVibrate());
    }

    /**
     * Cancels each scheduled alarm through its own PendingIntent and checks that none remain, so
     * later asserts see only what a rebuild sets.
     */
    void cancelAll() {
        AlarmManager manager = context.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            manager.cancel(alarm.operation);
        }
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void powerAndTheDailyJobRebuildOnlyStaleSchedules() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        cancelAll();
        // meal and reception alarm times are stored ahead, so only the medicine alarms come back
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // The power broadcast restores the medicine alarm, while meal and reception stay unset.
        assertNotNull(alarm(HANDLE_MEDICINE, "recordId", morningIntake));
        assertNull(alarm(HANDLE_MEAL, null, 0));
        assertNull(alarm(HANDLE_RECEPTION, null, 0));

        // the daily job the app schedules at its start does the same
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(NotificationJobService.class.getName(), job.getService().getClassName());
        // The job must repeat, wait for charging, and survive a reboot.
        assertTrue(job.isPeriodic() && job.isRequireCharging() && job.isPersisted());
        cancelAll();
        // onStartJob is called directly with no job parameters, on a service built through its
        // lifecycle.
        Robolectric.buildService(NotificationJobService.class).create().get().onStartJob(null);
        assertNotNull(alarm(HANDLE_MEDICINE, "recordId", eveningIntake));
        assertNull(alarm(HANDLE_MEAL, null, 0));
    }

    @Test
    public void theAlarmSchedulerKeepsOneAlarmPerIdAndDuplicatesWithTheSameExtras() {
        // The scheduler is built directly here, not reached through a broadcast, to test its
        // bookkeeping of stored records against real alarms.
        OSNotificationService scheduler = new OSNotificationService(context, new ResourceProvider(context), new Gson());
        Map<String, Object> extras = new HashMap<>();
        extras.put("recordId", 5L);
        // The same id scheduled twice replaces the first: one stored record, and the alarm moves
        // to 21:00.
        scheduler.schedule(NotificationReceiver.class, 5, HANDLE_MEDICINE, nine, extras);
        scheduler.schedule(NotificationReceiver.class, 5, HANDLE_MEDICINE, nineInTheEvening, extras);
        assertEquals(1, scheduler.loadRecords().length);
        assertEquals(nineInTheEvening.getMillis(), alarm(HANDLE_MEDICINE, "recordId", 5).triggerAtTime);

        // the copy is read back from the stored JSON, where numbers become doubles
        scheduler.duplicate(NotificationReceiver.class, 5, 6, nine);
        assertEquals(2, scheduler.loadRecords().length);
        assertEquals(2, alarms.getScheduledAlarms().size());
        // Cancelling id 5 removes only its record and its alarm; the copy with id 6 stays.
        scheduler.cancel(NotificationReceiver.class, 5);
        assertEquals(1, scheduler.loadRecords().length);
        assertEquals(6, scheduler.loadRecords()[0].id);
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void aTimeChangeRebuildsTheAlarms() {
        // A time change rebuilds the same alarms as a boot, at the same times.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        idle();
        assertAlarmsAtTheirTimes();
    }

    @Test
    public void aRefreshBroadcastOfARepositoryReschedules() {
        // as MedicineRepository sends it after a change: implicit, to the receiver the app registers
        context.sendBroadcast(new Intent("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION"));
        idle();
        // A medicine refresh rebuilds only the medicine alarms; the meal alarm stays unset.
        assertEquals(nine.getMillis(), alarm(HANDLE_MEDICINE, "recordId", morningIntake).triggerAtTime);
        assertNull(alarm(HANDLE_MEAL, null, 0));
    }
}
