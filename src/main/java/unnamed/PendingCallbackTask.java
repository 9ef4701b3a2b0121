/*
 * A Runnable that holds a session event and calls the manager's dispatch with it at whatever time
 * some thread runs it.
 */
package unnamed;

public final class PendingCallbackTask implements Runnable {
    public final SessionEvent event;
    public final SessionManager manager;

    public PendingCallbackTask(SessionManager manager, SessionEvent event) {
        this.manager = manager;
        this.event = event;
    }


    @Override
    public final void run() {
        this.manager.dispatch(this.event);
    }
}
