/*
 * Creates threads through the platform default factory. Each task is wrapped in a WrappedRunnable
 * that carries the configured priority. Every thread from one instance gets the same name, so
 * names do not tell threads apart.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory baseFactory;
    public final String name;
    private final int priority;

    public NamedThreadFactory(String name) {
        // The priority defaults to 0.
        this(name, 0);
    }

    public NamedThreadFactory(String name, int priority) {
        super();
        this.baseFactory = Executors.defaultThreadFactory();
        // A null name fails here at construction, not later in newThread.
        this.name = Preconditions.checkNotNull(name, "Name must not be null");
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = this.baseFactory.newThread(new WrappedRunnable(r, this.priority));
        thread.setName(this.name);
        return thread;
    }
}
