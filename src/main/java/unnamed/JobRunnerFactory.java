package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import me.aartikov.alligator.AndroidNavigator;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Provides the app's navigator, which starts the registered screens.
 */
public final class JobRunnerFactory {

    public static AndroidNavigator provideJobRunner(PillsTimeApp application, Scheduler ioScheduler) {
        return application.navigator;
    }
}
