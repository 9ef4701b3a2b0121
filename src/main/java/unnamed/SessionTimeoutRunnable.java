/*
 * Deferred task that stores the captured timeout in the session manager's config sessionTimeout
 * field, then writes a verbose log entry holding the same value boxed as a Long.
 */
package unnamed;

public final class SessionTimeoutRunnable implements Runnable {
    @Override
    public final void run() {
        this.mySessionManager.getConfig().sessionTimeout.set(this.param);
        this.mySessionManager.getLog().verbose().log("Session timeout duration set", Long.valueOf(this.param));
    }

    public SessionTimeoutRunnable(SessionManager sessionManager, long timeout) {
        super();
        this.mySessionManager = sessionManager;
        this.param = timeout;
    }

    public final SessionManager mySessionManager;
    public final long param;
}
