package unnamed;

import android.os.Process;

/**
 * Runs the wrapped Runnable after setting the calling thread's priority (NamedThreadFactory).
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
