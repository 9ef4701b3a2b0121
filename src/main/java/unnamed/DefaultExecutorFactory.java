package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The factory ExecutorFactoryHolder creates when none was set: one scheduler thread per executor.
 */
public final class DefaultExecutorFactory implements ExecutorFactoryHolder.ExecutorFactory {
    @Override
    public ScheduledExecutorService newScheduledExecutor() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
