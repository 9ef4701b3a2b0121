/*
 * Lazily creates one shared ServiceBinder and wraps Context binding. An explicit intent aimed at a
 * package that PackageChecks flags is refused without binding. Other intents, and unbinding, go
 * straight to the Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Collections;
import java.util.List;

public class ServiceBinder {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to
     * threads that skip the synchronized block.
     */
    public static volatile ServiceBinder instance = null;
    public static final Object lock = new Object();

    public ServiceBinder() {
        List<Class> allowedClasses = Collections.emptyList();
    }

    /**
     * Singleton
     * @return singleton
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public final boolean bindServiceChecked(Context context, String callerName, Intent intent, ServiceConnection conn, int flags) {
        // An implicit intent has no component, so it skips the package check and is bound as
        // usual.
        ComponentName cn = intent.getComponent();
        if (cn != null && PackageChecks.isPackageFlagged(context, cn.getPackageName())) {
            return false;
        }
        return context.bindService(intent, conn, flags);
    }

    /**
     * Binds to the service, returning <code>false</code> without binding when the intent's
     * explicit component belongs to a flagged package.
     */
    public boolean bindService(Context context, Intent service, ServiceConnection conn, int flags) {
        return bindServiceChecked(context, context.getClass().getName(), service, conn, flags);
    }

    @SuppressLint("UntrackedBindService")
    public void unbindService(Context context, ServiceConnection conn) {
        context.unbindService(conn);
    }
}
