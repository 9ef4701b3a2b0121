/*
 * Asks the module for shared preferences tied to the given context. It rejects a null result with
 * an exception before returning.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;


/**
 * Provides DataModule's shared preferences.
 */
public final class DataModuleSharedPreferencesFactory {

    public static SharedPreferences provideSharedPreferences(DataModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }
}
