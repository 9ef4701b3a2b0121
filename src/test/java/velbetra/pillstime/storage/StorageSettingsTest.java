package velbetra.pillstime.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.Duration;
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
import unnamed.EditableMedicineFile;
import unnamed.MedicineFile;
import unnamed.MedicineFileRepository;
import unnamed.OnboardingPrefs;
import unnamed.PreferenceSettings;
import unnamed.SettingsDao;
import velbetra.pillstime.Models.Constants.UserFromEuropeStatus;

/**
 * Settings, app events, preferences, doctors and medicine files through the real DAOs on
 * Robolectric's SQLite, on a fresh database each test.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageSettingsTest {
    private Context context;
    private Database db;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(DatabaseHelper.DATABASE_NAME);
        db = new Database(new DatabaseHelper(context).getWritableDatabase());
    }

    @Test
    public void doctorAndMedicineFileRoundTrip() {
        DoctorRepository doctors = new DoctorRepository(db);
        DoctorDraft draft = new DoctorDraft();
        draft.setName("Dr. Who");
        doctors.insertDoctor(draft);
        DoctorDraft doctor = new DoctorDraft(doctors.getAllDoctors().get(0));
        doctor.setSpecialization("GP");
        doctors.updateDoctor(doctor);
        assertEquals("GP", doctors.getDoctorById(doctor.getId()).getSpecialization());
        assertEquals(1, doctors.getDoctorsByIds(Arrays.asList(doctor.getId())).size());

        doctors.deleteDoctor(doctor.getId());
        assertEquals(-1, doctors.getDoctorById(doctor.getId()).getId());

        MedicineFileRepository files = new MedicineFileRepository(db);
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
        assertTrue(settings.hasSettings());
        assertTrue(settings.getSettings().isMedicalNotificationEnabled());
        settings.setTimeFormat24h(true);
        assertTrue(settings.getSettings().is24HourFormat());
        assertTrue(settings.setAppRated(true).isAppRated());
        assertEquals(UserFromEuropeStatus.NO, settings.setUserFromEuropeStatus(UserFromEuropeStatus.NO).getUserFromEurope());

        SharedPreferences prefs = context.getSharedPreferences("storage-test", Context.MODE_PRIVATE);
        PreferenceSettings preferences = new PreferenceSettings(settings, prefs);
        assertTrue(preferences.isNotificationEnabled());
        assertTrue(preferences.isVibrationEnabled());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, preferences.getMealSound());
        preferences.setBeforehandNotificationTime(Duration.standardMinutes(15));
        preferences.disableVibration();
        PreferenceSettings reopened = new PreferenceSettings(settings, prefs);
        assertEquals(15, reopened.getBeforehandNotificationTime().getStandardMinutes());
        assertFalse(reopened.isVibrationEnabled());

        AppEventRepository events = new AppEventRepository(db);
        assertTrue(events.isEmpty());
        assertFalse(new OnboardingPrefs(context, events).isHidden());
        events.saveEventInfo(new AppStatus(DateTime.now()));
        DateTime banner = DateTime.now().minusHours(1);
        assertEquals(banner.getMillis(), events.setLastBigBannerTime(banner).getLastBigBannerDate().getMillis());
        assertFalse(events.getEventInfo().isAdFree());
    }
}
