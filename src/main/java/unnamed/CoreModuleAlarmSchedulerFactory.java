/*
 * Calls CoreModule's alarm scheduler method and passes the result through Dagger's not-null check,
 * so a null result fails here instead of being handed on.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;


/**
 * Provides CoreModule's system notification service.
 */
public final class CoreModuleAlarmSchedulerFactory {

    public static AlarmScheduler provideAlarmScheduler(CoreModule module, Context context, ResourceProvider resourceProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAlarmScheduler(context, resourceProvider));
    }
}
