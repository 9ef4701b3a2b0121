/*
 * Captures a SessionManager and a Bundle so that running it later passes both to
 * SessionManager.handleBundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {
    public final SessionManager owner;

    public BundleRunnable(SessionManager sessionManager, Bundle bundle) {
        this.owner = sessionManager;
        this.bundle = bundle;
    }

    public final Bundle bundle;

    @Override // java.lang.Runnable
    public final void run() {
        SessionManager.handleBundle(this.owner, this.bundle);
    }
}
