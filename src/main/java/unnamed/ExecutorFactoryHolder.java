/*
 * Lazily creates a single DefaultExecutorFactory on the first synchronized getFactory call. A
 * factory assigned to the public field beforehand is used instead.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorFactoryHolder {
    public static ExecutorFactory factory;
    public static synchronized ExecutorFactory getFactory() {
        if(factory == null) {
            factory = new DefaultExecutorFactory();
        }

        return factory;
    }

    public interface ExecutorFactory {
        ScheduledExecutorService newScheduledExecutor();
    }
}
