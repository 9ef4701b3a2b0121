/*
 * Static setters that write an activity's UI and I/O schedulers into its fields; each call
 * overwrites whatever value the field already held.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Sets the schedulers of every activity.
 */
public class BaseActivityMembersInjector {

    public static void injectUiScheduler(BaseActivity instance, Scheduler value) {
        instance.uiScheduler = value;
    }

    public static void injectIoScheduler(BaseActivity instance, Scheduler value) {
        instance.ioScheduler = value;
    }
}
