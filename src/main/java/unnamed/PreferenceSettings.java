/*
 * Stores user settings in SharedPreferences, each under a fixed string key, with typed save and
 * load helpers that every setter and getter goes through. The constructor seeds the beforehand
 * time, vibration, notification and three sound keys from the settings DAO. It writes only keys
 * that are absent, so values saved later are never overwritten. Autorun and sleep mode are never
 * seeded and read as false until set. Sound getters turn a missing or empty string into the system
 * default notification URI.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import org.joda.time.Duration;

public final class PreferenceSettings implements SettingsPreferences {

    /**
     * Renaming a key loses the value already stored under the old name.
     */
    private static final String KEY_LANGUAGE = "LANGUAGE";
    private static final String AUTORUN = "IS_AUTORUN_ALLOWED";
    private static final String VIBRATION = "VIBRATION";
    private static final String NOTIFICATION = "NOTIFICATION";
    private static final String MEAL_SOUND = "MEAL_SOUND";
    private static final String MEDICINE_SOUND = "MEDICINE_SOUND";
    private static final String DOCTOR_SOUND = "DOCTOR_SOUND";
    private static final String BEFOREHAND_NOTIFICATION_TIME = "BEFOREHAND_NOTIFICATION_TIME";
    private static final String IS_SLEEP_MODE_ENABLED = "IS_SLEEP_MODE_ENABLED";

    /**
     * Source of first-run defaults; only initDefaults reads it.
     */
    public final SettingsDao appComponent;
    public final SharedPreferences preferences;

    public PreferenceSettings(SettingsDao appComponent, SharedPreferences preferences) {
        this.preferences = preferences;
        this.appComponent = appComponent;
        // Runs on every construction, but each branch writes only when its key is missing.
        initDefaults();
    }

    public final void initDefaults() {
        if (!preferences.contains(BEFOREHAND_NOTIFICATION_TIME)) {
            // The lag's minutes are stored as seconds, the unit getBeforehandNotificationTime
            // reads back: 15 minutes becomes 900.
            saveLong(BEFOREHAND_NOTIFICATION_TIME, appComponent.getSettings().getNotificationTimeLag().getMinutes() * 60);
        }
        if (!preferences.contains(VIBRATION)) {
            // Vibration starts on if any of the medicine, meal or reception vibration flags is set.
            saveBoolean(VIBRATION, appComponent.getSettings().isVibrationOfMedicineEnabled() || appComponent.getSettings().isVibrationOfMealEnabled() || appComponent.getSettings().isVibrationOfReceptionEnabled());
        }
        if (!preferences.contains(NOTIFICATION)) {
            // Notifications start on if any of the medicine, meal or reception notification flags is set.
            saveBoolean(NOTIFICATION, appComponent.getSettings().isMedicalNotificationEnabled() || appComponent.getSettings().isMealNotificationEnabled() || appComponent.getSettings().isReceptionNotificationEnabled() ? true : false);
        }
        if (!preferences.contains(MEAL_SOUND)) {
            // SharedPreferences treats putting a null string as a removal, so a null path leaves
            // the key absent and the getter falls back to the default URI.
            saveString(MEAL_SOUND, appComponent.getSettings().getMealSoundPath());
        }
        if (!preferences.contains(MEDICINE_SOUND)) {
            saveString(MEDICINE_SOUND, appComponent.getSettings().getMedicineSoundPath());
        }
        if (!preferences.contains(DOCTOR_SOUND)) {
            saveString(DOCTOR_SOUND, appComponent.getSettings().getReceptionSoundPath());
        }
    }

    @Override
    public void disableNotification() {
        saveBoolean(NOTIFICATION, false);
    }

    @Override
    public void enableNotification() {
        saveBoolean(NOTIFICATION, true);
    }

    @Override
    public boolean isNotificationEnabled() {
        return loadBoolean(NOTIFICATION, false);
    }

    @Override
    public void disableAutorun() {
        saveBoolean(AUTORUN, false);
    }

    @Override
    public void enableAutorun() {
        saveBoolean(AUTORUN, true);
    }

    @Override
    public boolean isAutorunAllowed() {
        // Never seeded, so this stays false until enableAutorun is called.
        return loadBoolean(AUTORUN, false);
    }

    @Override
    public void disableVibration() {
        saveBoolean(VIBRATION, false);
    }

    @Override
    public void enableVibration() {
        saveBoolean(VIBRATION, true);
    }

    @Override
    public boolean isVibrationEnabled() {
        return loadBoolean(VIBRATION, false);
    }

    @Override
    public void enableSleepMode() { saveBoolean(IS_SLEEP_MODE_ENABLED, true); }

    @Override
    public void disableSleepMode() { saveBoolean(IS_SLEEP_MODE_ENABLED, false); }

    @Override
    public boolean isSleepModeEnabled() { return loadBoolean(IS_SLEEP_MODE_ENABLED, false); }

    @Override
    public void setMealSound(Uri uri) {
        // Stored as the URI's string form and parsed back by getMealSound.
        saveString(MEAL_SOUND, uri.toString());
    }

    @Override
    public Uri getMealSound() {
        final String mealUri = loadString(MEAL_SOUND, "");
        // An empty string means no sound is stored, so the system default notification URI is
        // returned instead.
        if (mealUri.isEmpty()) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return Uri.parse(mealUri);
    }

    @Override
    public void setMedicineSound(Uri uri) {
        saveString(MEDICINE_SOUND, uri.toString());
    }

    @Override
    public Uri getMedicineSound() {
        final String medicineUri = loadString(MEDICINE_SOUND, "");
        if (medicineUri.isEmpty()) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return Uri.parse(medicineUri);
    }

    @Override
    public void setDoctorSound(Uri uri) {
        saveString(DOCTOR_SOUND, uri.toString());
    }

    @Override
    public Uri getDoctorSound() {
        final String doctorUri = loadString(DOCTOR_SOUND, "");
        if (doctorUri.isEmpty()) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return Uri.parse(doctorUri);
    }

    @Override
    public void setBeforehandNotificationTime(Duration duration) {
        // Saved as whole seconds; Joda truncates the remainder, so 90.5 seconds is stored as 90.
        saveLong(BEFOREHAND_NOTIFICATION_TIME, duration.toStandardSeconds().getSeconds());
    }

    @Override
    public Duration getBeforehandNotificationTime() {
        // A missing key gives a zero-length duration.
        return Duration.standardSeconds(loadLong(BEFOREHAND_NOTIFICATION_TIME, 0L));
    }

    public final void saveLong(String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save sees the new value.
        preferences.edit().putLong(key, value).apply();
    }

    public final long loadLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    @Override
    public void setLanguage(String language) {
        saveString(KEY_LANGUAGE, language);
    }

    public final void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final String loadString(String key, String def) {
        // Returns def only when the key is absent; a stored value of another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getString(key, def);
    }

    public final boolean loadBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public final void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
