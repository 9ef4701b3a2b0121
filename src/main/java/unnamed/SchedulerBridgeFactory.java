/*
 * Supplies the presenters' SecondaryScheduler by wrapping the app's AndroidNavigator.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import me.aartikov.alligator.AndroidNavigator;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Provides the presenters' navigation over the app's navigator.
 */
public final class SchedulerBridgeFactory {

    public static SecondaryScheduler provideSchedulerBridge(PillsTimeApp application, AndroidNavigator navigator,
                                                            Scheduler ioScheduler) {
        // Creates a new SecondaryScheduler on each call, so any caching is left to the component.
        return new SecondaryScheduler(navigator);
    }
}
