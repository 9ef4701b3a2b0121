/*
 * Returns the module's settings DAO, throwing instead of returning null if the module gives null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides DataModule's settings table.
 */
public final class DataModuleJsonFactory {

    public static SettingsDao provideJson(DataModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideJson());
    }
}
