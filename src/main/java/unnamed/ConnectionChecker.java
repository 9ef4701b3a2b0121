/*
 * Answers its three questions from two sources: the system connectivity service for the active
 * network, and the event store for whether it holds any row.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the timetable's banners can be loaded: a network, a connection, and the app's event row.
 */
public final class ConnectionChecker {
    public HostActivity activity;
    public AppEventRepository statusStore;

    public ConnectionChecker(HostActivity activity, AppEventRepository statusStore) {
        this.activity = activity;
        this.statusStore = statusStore;
    }

    public final NetworkInfo getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no active network, so callers get
        // null in both cases.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public boolean hasNetwork() {
        return getNetworkInfo() != null;
    }

    /**
     * Stricter than hasNetwork: a network can be present without being connected yet.
     */
    public boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isReady() {
        return !statusStore.isEmpty();
    }
}
