/*
 * Gets the ringtone provider from the module for the given context. A null result throws an
 * exception instead of reaching the caller.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;


/**
 * Provides DataModule's ringtones.
 */
public final class DataModuleSecureStoreFactory {

    public static RingtoneProvider provideSecureStore(DataModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSecureStore(context));
    }
}
