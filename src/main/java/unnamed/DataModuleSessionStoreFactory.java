/*
 * Builds the stored-settings object from the module out of the settings DAO and shared
 * preferences. A null result throws an exception instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.SharedPreferences;


/**
 * Provides DataModule's stored settings.
 */
public final class DataModuleSessionStoreFactory {

    public static SettingsPreferences provideSessionStore(DataModule module, SettingsDao settingsDao, SharedPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionStore(settingsDao, preferences));
    }
}
