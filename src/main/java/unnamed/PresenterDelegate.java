package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Implementation of {@link TaskOwnerHooks} that delegates to a {@link TaskOwner}.
 */

public class PresenterDelegate extends TaskOwnerComponent implements TaskOwnerHooks {

    /**
     * Creates a new instance of {@link PresenterDelegate} with the given
     * {@link TaskOwner}.
     *
     * @param activity The {@link TaskOwner} that calls are delegated to
     */
    public PresenterDelegate(TaskOwner activity) {
        super(activity);
        // A null owner is rejected here, but only after the super constructor has already received
        // it.
        Preconditions.checkNotNull(activity);
    }

    @Override
    public void verify() {
        // verify and prepare go to the owner's delegate, while sync calls runSync on the owner
        // itself.
        super.owner.getDelegate().verify();
    }

    public void abort() {
        super.owner.ensureReady();
        throw null;
    }

    @Override
    public void prepare() {
        super.owner.getDelegate().prepare();
    }

    /**
     * The getters below read from the owner on every call and cache nothing.
     */
    public ClockSource getClockSource() {
        return super.owner.getClockSource();
    }

    @Override
    public void sync() {
        super.owner.runSync();
    }

    public Notifier getNotifier() {
        return super.owner.getNotifier();
    }

    public TaskTimer getTimer() {
        return super.owner.getTimer();
    }

    public WorkerQueue getWorkerQueue() {
        return super.owner.getWorkerQueue();
    }

    public ContextHolder getContextHolder() {
        return super.owner.getContextHolder();
    }

    public SessionManager getLogger() {
        return super.owner.getLogger();
    }

    public EventTracker getStorage() {
        return super.owner.getStorage();
    }
}
