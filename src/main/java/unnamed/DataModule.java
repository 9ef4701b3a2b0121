/*
 * Builds the settings sources: the context's default shared preferences, a SettingsDao on the
 * app's writable database, and a PreferenceSettings that combines those two.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Provides the stored settings: the shared preferences, the settings table, the ringtones and the
 * analytics user properties.
 */
public class DataModule {

    public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each call wraps the writable database from the app's helper in a new Database, so the helper
     * must already exist.
     */
    public SettingsDao provideJson() {
        return new SettingsDao(new Database(PillsTimeApp.getDbHelper().getWritableDatabase()));
    }

    public SettingsPreferences provideSessionStore(SettingsDao settingsDao, SharedPreferences preferences) {
        return new PreferenceSettings(settingsDao, preferences);
    }

    /**
     * RingtoneProvider and Analytics are each built new on every call.
     */
    public RingtoneProvider provideSecureStore(Context context) {
        return new RingtoneProvider(context);
    }

    public Analytics provideAnalytics(Context context) {
        return new Analytics();
    }
}
