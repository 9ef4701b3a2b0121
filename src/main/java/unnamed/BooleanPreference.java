/*
 * Caches one boolean from the SharedPreferences given by a PreferenceSource, reading it lazily on
 * the first getValue and writing through on setValue.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {

    public final boolean defaultValue;
    public final PreferenceSource prefs;
    public final String key;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferenceSource prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        // checkNotEmpty rejects a null or empty key.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            this.value = prefs.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
        // The field is updated directly, so getValue returns the new value at once without
        // rereading storage.
        this.value = value;
    }
}
