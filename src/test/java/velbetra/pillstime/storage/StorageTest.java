/*
 * Tests medicines with their intake rows, how courses are classed by their dates, intake status
 * changes, meals, receptions, doctors, medicine files, the settings row, preferences and app
 * events. Each test works on a new database file that is opened before the test and closed after
 * it. The helper at() builds times on a given day, and createDailyMedicine builds a complete
 * three-day course that several tests start from. Expected counts are worked out from day offsets
 * relative to today, except in the intake-row test, which uses a fixed Monday so its weekdays
 * never change.
 */
package velbetra.pillstime.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppEventRepository;
import unnamed.AppStatus;
import unnamed.Database;
import unnamed.DatabaseHelper;
import unnamed.DoctorDraft;
import unnamed.DoctorRepository;
import unnamed.EditableIntake;
import unnamed.EditableIntakeSchedule;
import unnamed.EditableMedicineFile;
import unnamed.IntakeRecord;
import unnamed.IntakeRecordDao;
import unnamed.IntakeSchedule;
import unnamed.MealDao;
import unnamed.Medicine;
import unnamed.MedicineFile;
import unnamed.MedicineFileRepository;
import unnamed.MedicineIntakeDao;
import unnamed.MedicineRepository;
import unnamed.NotificationRecord;
import unnamed.OnboardingPrefs;
import unnamed.PreferenceSettings;
import unnamed.ReceptionRepository;
import unnamed.SettingsDao;
import unnamed.TimedNotificationRecord;
import velbetra.pillstime.Models.Constants.MedicineUnit;
import velbetra.pillstime.Models.Constants.UserFromEuropeStatus;

/**
 * The storage layer through the real DAOs on Robolectric's SQLite, on a fresh database each test.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private Context context;
    private Database db;
    /**
     * Fixed at test construction at the start of the day, so at(today, h, m) gives exact times on
     * the current date.
     */
    private final DateTime today = DateTime.now().withTimeAtStartOfDay();

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        // The file is deleted before opening, so rows left by an earlier test cannot change counts
        // or the ids handed out.
        context.deleteDatabase(DatabaseHelper.DATABASE_NAME);
        db = new Database(new DatabaseHelper(context).getWritableDatabase());
    }

    @After
    public void closeDatabase() {
        // Closes the connection opened for this test, so the next test's delete and reopen starts
        // from nothing.
        db.getDatabase().close();
    }

    private static long at(DateTime day, int hour, int minute) {
        // Seconds and milliseconds come from day; with a start-of-day value they are zero, so
        // results can be compared with ==.
        return day.withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
    }

    /** A complete daily course of three days from start at 8:00 and 20:00, with its intake rows. */
    private Medicine createDailyMedicine(MedicineRepository repository, DateTime start) {
        // addMedicine creates the row, and the draft then edits that row through its id.
        EditableIntake draft = new EditableIntake(repository.addMedicine());
        draft.setTitle("Aspirin");
        draft.setStartTime(start);
        // End is start plus 2 days, so the course covers three days, both ends included.
        draft.setEndTime(start.plusDays(2));
        draft.setInterval(1);
        repository.saveMedicine(draft);
        // Two reminder times a day, 8:00 and 20:00, both tied to the draft's id.
        new MedicineIntakeDao(db).insertIntakes(draft, 2, Arrays.asList(at(start, 8, 0), at(start, 20, 0)),
                Arrays.asList(draft.getId(), draft.getId()), null);
        Medicine medicine = repository.completeMedicine(draft.getId(), true);
        // Expands the course into intake rows: 3 days times 2 times a day gives the 6 intake ids
        // checked below.
        repository.intakeDao.addIntakes(medicine, null, false);
        // Read back from storage so the returned medicine carries the reminder and intake ids that
        // were actually stored.
        return repository.findById(medicine.getId());
    }

    @Test
    public void medicineWithIntakesIsReadBackByDayAndDeleted() {
        MedicineRepository repository = new MedicineRepository(db);
        Medicine medicine = createDailyMedicine(repository, today);

        assertEquals("Aspirin", medicine.getName());
        assertEquals(2, medicine.getReminderIds().size());
        assertEquals(6, medicine.getIntakeIds().size());
        // The second day's rows come back in time order, so 8:00 is first.
        List<IntakeRecord> day2 = repository.intakeDao.getIntakesOfDay(today.plusDays(1));
        assertEquals(2, day2.size());
        assertEquals(at(today.plusDays(1), 8, 0), day2.get(0).getIntakeTime());
        assertEquals(medicine.getId(), day2.get(1).getMedicineId());
        assertEquals(1, repository.getCurrentMedicines().size());

        repository.deleteMedicine(medicine);
        assertNull(repository.findById(medicine.getId()));
        assertTrue(repository.intakeDao.getIntakesOfDay(today).isEmpty());
        // After the delete, nothing is left to come from yesterday onward, which shows the intake
        // rows went with the medicine.
        assertEquals(0, repository.intakeDao.getNextIntakes(today.minusDays(1)).length);
    }

    @Test
    public void intakeRowsFollowTheTimeDependency() {
        IntakeRecordDao dao = new IntakeRecordDao(db);
        // A fixed Monday makes the weekday-based counts below the same on every run.
        DateTime monday = new DateTime(2026, 1, 5, 0, 0);
        List<Long> nine = Arrays.asList(at(monday, 9, 0));
        // kind -> rows over the two weeks Monday 5 to Sunday 18 January
        int[][] expected = {{0, 1}, {1, 14}, {2, 5}, {3, 4}, {4, 2}, {5, 6}, {6, 2}};
        for (int[] kind : expected) {
            // Only kinds 3 and 4 get extra values: two values per week for kind 3, giving 4 rows,
            // and two explicit days for kind 4, giving 2 rows.
            List<Long> extra = kind[0] == 3 ? Arrays.asList(1L, 3L)
                    : kind[0] == 4 ? Arrays.asList(monday.plusDays(1).getMillis(), monday.plusDays(5).getMillis())
                    : new ArrayList<Long>();
            // skippedDaysCount 2 and takingDaysCount 3: two days on, three off; every 3rd day for kind 2
            Medicine medicine = new Medicine(1, "m", null, MedicineUnit.PILL, 0, "", 1f, monday.getMillis(),
                    monday.plusDays(13).getMillis(), false, kind[0], 3, 0, 2, 3, 1, false, true, -1,
                    new ArrayList<Long>(), extra, new ArrayList<Long>());
            // Rows are made from the single 9:00 time, and their ids are filled into this
            // medicine's own list, which is new in each loop.
            dao.saveIntakes(medicine, nine, false);
            assertEquals("kind " + kind[0], kind[1], medicine.getIntakeIds().size());
        }
    }

    @Test
    public void coursesAreCurrentInactiveOrFutureByTheirDates() {
        MedicineRepository repository = new MedicineRepository(db);
        // Offsets are in days from today. Rows get ids 1 to 5 in order: 1 is a one-day course
        // today; 2 is a one-day course whose day is 3 days ago; 3 covers today; 4 ended 2 days
        // ago; 5 starts in 2 days.
        long[][] courses = {{0, 0, 0}, {0, -3, 3}, {1, -1, 1}, {1, -9, -2}, {1, 2, 5}}; // kind, start, finish
        for (long[] course : courses) {
            EditableIntake draft = new EditableIntake(repository.addMedicine());
            draft.setInterval((int) course[0]);
            draft.setStartTime(today.plusDays((int) course[1]));
            draft.setEndTime(today.plusDays((int) course[2]));
            repository.saveMedicine(draft);
            repository.completeMedicine(draft.getId(), false);
        }
        // a one-day course counts by its day (timeDependency 0), whatever its meal relation
        assertEquals(Arrays.asList(1L, 3L), ids(repository.getCurrentMedicines()));
        // Course 2 counts as inactive because its start day is past, even though its end date is
        // ahead; course 4 is inactive because it has ended.
        assertEquals(Arrays.asList(2L, 4L), ids(repository.getInactiveMedicines()));
        assertEquals(Arrays.asList(5L), ids(repository.getFutureMedicines()));
    }

    /**
     * Ids keep the order of the returned list, so the assertions also check the order the
     * repository returns.
     */
    private static List<Long> ids(List<Medicine> medicines) {
        List<Long> ids = new ArrayList<>();
        for (Medicine medicine : medicines) ids.add(medicine.getId());
        return ids;
    }

    @Test
    public void intakeStatusChanges() {
        MedicineRepository repository = new MedicineRepository(db);
        // Starting two days ago puts the whole of the first day in the past, while later days of
        // the course are still ahead.
        DateTime start = today.minusDays(2);
        Medicine medicine = createDailyMedicine(repository, start);
        IntakeRecordDao dao = repository.intakeDao;
        List<IntakeRecord> day1 = dao.getIntakesOfDay(start);
        IntakeRecord morning = day1.get(0);
        IntakeRecord evening = day1.get(1);
        // A newly made intake row has status 1.
        assertEquals(1, morning.getStatus());

        // setIntakeStatus returns the updated record, so its status can be checked without reading
        // the row again.
        assertEquals(3, dao.setIntakeStatus(morning, 3).getStatus());
        // With the morning marked 3, only the evening intake of that day is still pending.
        assertEquals(1, dao.getPendingIntakesBetween(start, start.plusDays(1)).size());
        IntakeRecord moved = dao.updateIntakeTime(morning, at(start, 7, 0));
        assertEquals(at(start, 7, 0), moved.getIntakeTime());
        // Moving an intake changes its actual time, but its scheduled time stays at 8:00.
        assertEquals(at(start, 8, 0), moved.getIntakeTimeBySchedule());
        dao.setIntakeStatus(evening, 4);
        // the last taken intake is the latest one, not the first row
        assertEquals(at(start, 20, 0), dao.getLastTakenTime(medicine.getId()));

        // deleting one intake leaves the medicine's other intakes (its id equals the medicine id)
        assertEquals(medicine.getId(), morning.getId());
        dao.deleteIntake(morning);
        assertNull(dao.getIntakeById(morning.getId()));
        // The course's 6 rows all lie in this range, and one was deleted, which leaves 5.
        assertEquals(5, dao.countIntakesBetween(start.minusDays(1), start.plusDays(4)));
    }

    @Test
    public void mealAndReceptionRoundTrip() {
        MealDao meals = new MealDao(db);
        // A meal at 8:30; it is edited to 9:15 below.
        IntakeSchedule breakfast = meals.createMeal("Breakfast", 8, 30, 1);
        assertEquals("Breakfast", meals.getMeal(breakfast.getId()).getName());
        EditableIntakeSchedule edited = new EditableIntakeSchedule(breakfast);
        // An empty name in the update keeps the stored name, as the assertion on "Breakfast"
        // shows.
        edited.setName("");
        edited.setTime(9, 15);
        IntakeSchedule updated = meals.updateMeal(edited);
        assertEquals("Breakfast", updated.getName());
        assertEquals(9, updated.getHour());
        assertEquals(15, updated.getMinute());
        // At 9:00 the next meal is the one at 9:15; at 10:00 no meal is left that day, so null
        // comes back.
        assertEquals(breakfast.getId(), meals.getNextMealAfter(today.withHourOfDay(9)).getId());
        assertNull(meals.getNextMealAfter(today.withHourOfDay(10)));
        meals.deleteMeal(breakfast.getId());
        assertTrue(meals.getAllMeals().isEmpty());

        long doctorId = 7;
        ReceptionRepository receptions = new ReceptionRepository(db);
        long time = DateTime.now().plusHours(2).getMillis();
        // An offset of 1,800,000 ms is 30 minutes; the reception is 2 hours ahead, so it is the
        // next record after now.
        long id = receptions.insert(new NotificationRecord(-1, time, 1, 1_800_000, "bring results", doctorId, 1));
        assertEquals("bring results", receptions.findById(id).getNote());
        assertEquals(id, receptions.getNextRecordAfter(DateTime.now()).getRecordId());
        assertEquals(1, receptions.findByDoctorId(doctorId).size());
        TimedNotificationRecord done = new TimedNotificationRecord(receptions.findById(id));
        // A count of 3 is saved as the record's status, and a record with that status is no longer
        // returned as the next one.
        done.setCount(3);
        receptions.save(done);
        assertEquals(3, receptions.findById(id).getStatus());
        assertNull(receptions.getNextRecordAfter(DateTime.now()));
    }

    @Test
    public void doctorAndMedicineFileRoundTrip() {
        DoctorRepository doctors = new DoctorRepository(db);
        DoctorDraft draft = new DoctorDraft();
        draft.setName("Dr. Who");
        doctors.insertDoctor(draft);
        // The doctor is read back after insert, because the draft passed to insertDoctor carries
        // no id.
        DoctorDraft doctor = new DoctorDraft(doctors.getAllDoctors().get(0));
        doctor.setSpecialization("GP");
        doctors.updateDoctor(doctor);
        assertEquals("GP", doctors.getDoctorById(doctor.getId()).getSpecialization());
        assertEquals(1, doctors.getDoctorsByIds(Arrays.asList(doctor.getId())).size());

        doctors.deleteDoctor(doctor.getId());
        // A deleted doctor is not returned as null; the lookup gives an object with id -1.
        assertEquals(-1, doctors.getDoctorById(doctor.getId()).getId());

        MedicineFileRepository files = new MedicineFileRepository(db);
        // The arguments are the large image path, the small image path and the description; only
        // the description is changed below.
        MedicineFile file = files.insert("/large.png", "/small.png", "prescription");
        EditableMedicineFile editedFile = new EditableMedicineFile(file);
        editedFile.setDescription("new prescription");
        files.update(editedFile);
        assertEquals("new prescription", files.findById(file.getId()).getDescription());
        assertEquals("/large.png", files.findAll().get(0).getImagePath());
        files.deleteById(file.getId());
        assertTrue(files.findAll().isEmpty());
    }

    @Test
    public void settingsRowEventInfoAndPreferences() {
        SettingsDao settings = new SettingsDao(db);
        // A new database already holds a settings row, and medical notifications start out
        // enabled.
        assertTrue(settings.hasSettings());
        assertTrue(settings.getSettings().isMedicalNotificationEnabled());
        settings.setTimeFormat24h(true);
        assertTrue(settings.getSettings().is24HourFormat());
        // These setters return the updated settings, so each result can be checked in place.
        assertTrue(settings.setAppRated(true).isAppRated());
        assertEquals(UserFromEuropeStatus.NO, settings.setUserFromEuropeStatus(UserFromEuropeStatus.NO).getUserFromEurope());

        // A separate preferences file, so these values do not mix with the app's own preferences.
        SharedPreferences prefs = context.getSharedPreferences("storage-test", Context.MODE_PRIVATE);
        PreferenceSettings preferences = new PreferenceSettings(settings, prefs);
        assertTrue(preferences.isNotificationEnabled());
        assertTrue(preferences.isVibrationEnabled());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, preferences.getMealSound());
        preferences.setBeforehandNotificationTime(Duration.standardMinutes(15));
        preferences.disableVibration();
        // A second instance over the same preferences shows the changes were stored, not only kept
        // in the first object.
        PreferenceSettings reopened = new PreferenceSettings(settings, prefs);
        assertEquals(15, reopened.getBeforehandNotificationTime().getStandardMinutes());
        assertFalse(reopened.isVibrationEnabled());

        AppEventRepository events = new AppEventRepository(db);
        // A new database has no event row, and with none the onboarding is not hidden.
        assertTrue(events.isEmpty());
        assertFalse(new OnboardingPrefs(context, events).isHidden());
        events.saveEventInfo(new AppStatus(DateTime.now()));
        DateTime banner = DateTime.now().minusHours(1);
        // The banner time comes back through the returned event info and is compared to the
        // millisecond.
        assertEquals(banner.getMillis(), events.setLastBigBannerTime(banner).getLastBigBannerDate().getMillis());
        assertFalse(events.getEventInfo().isAdFree());
    }
}
