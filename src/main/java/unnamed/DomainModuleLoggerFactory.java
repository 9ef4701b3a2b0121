/*
 * Static entry that asks a DomainModule for its ConsentController and fails at once if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;


/**
 * Provides DomainModule's ad consent.
 */
public final class DomainModuleLoggerFactory {

    public static ConsentController provideLogger(DomainModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLogger(context));
    }
}
