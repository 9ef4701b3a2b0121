/*
 * Keeps one lazily created PackageManagerWrapper on the shared INSTANCE; creation is synchronized,
 * so concurrent first calls build only one.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class InstanceHolder {
    public static InstanceHolder INSTANCE = new InstanceHolder();
    public PackageManagerWrapper manager = null;

    public static PackageManagerWrapper getManager(Context context) {
        return INSTANCE.getOrCreateManager(context);
    }

    public final synchronized PackageManagerWrapper getOrCreateManager(Context context) {
        if (manager == null) {
            // Only the first call's context is used, preferring its application context; the
            // contexts of later callers are ignored.
            context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            manager = new PackageManagerWrapper(context);
        }
        return manager;
    }
}
