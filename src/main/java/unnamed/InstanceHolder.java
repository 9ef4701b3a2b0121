package unnamed;

import android.content.Context;

public class InstanceHolder {
    public static InstanceHolder INSTANCE = new InstanceHolder();
    public DataManager manager = null;

    public static DataManager getManager(Context context) {
        return INSTANCE.getOrCreateManager(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one manager. The application context
     * is stored so this long-lived instance does not hold an activity.
     */
    public final synchronized DataManager getOrCreateManager(Context context) {
        if (manager == null) {
            context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            manager = new DataManager(context);
        }
        return manager;
    }
}
