/*
 * Declares the stored settings as enable, disable and read triples for notifications, autorun,
 * vibration and sleep mode. It adds getter and setter pairs for three sound Uris and for a joda
 * Duration, plus a language setter.
 */
package unnamed;

import android.net.Uri;

import org.joda.time.Duration;

/**
 * The user's notification and app settings kept in SharedPreferences (PreferenceSettings).
 */
public interface SettingsPreferences {
    void disableNotification();

    void enableNotification();

    boolean isNotificationEnabled();

    void disableAutorun();

    void enableAutorun();

    boolean isAutorunAllowed();

    void disableVibration();

    void enableVibration();

    boolean isVibrationEnabled();

    void enableSleepMode();

    void disableSleepMode();

    boolean isSleepModeEnabled();

    void setMealSound(Uri uri);

    Uri getMealSound();

    void setMedicineSound(Uri uri);

    Uri getMedicineSound();

    void setDoctorSound(Uri uri);

    Uri getDoctorSound();

    void setBeforehandNotificationTime(Duration duration);

    Duration getBeforehandNotificationTime();

    void setLanguage(String language);
}
