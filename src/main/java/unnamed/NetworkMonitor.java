/*
 * Tracks network connectivity for Glide's lifecycle-driven monitor: onStart registers a receiver
 * for connectivity broadcasts and onStop unregisters it. The receiver recomputes the connected
 * state from the ConnectivityManager and calls the listener only when it differs from the last
 * known value, which register seeds before registering.
 */
package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor implements ConnectivityMonitor {
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Keeps the previous value so an unchanged state, such as false followed by false,
            // never reaches the listener.
            boolean setVal = connected;
            connected = isNetworkConnected(context);
            if (setVal != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };

    public final ConnectivityMonitor.ConnectivityListener listener;

    public boolean registered;

    public boolean connected;

    public final Context context;

    public NetworkMonitor(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // The application context serves both register and unregister, so the receiver is always
        // added and removed on the same context whatever the caller passed.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onStart() {
        register();
    }

    /**
     * Unregisters the broadcast receiver.
     */
    public final void unregister() {
        // Keeps unregister idempotent; unregisterReceiver throws for a receiver that is not
        // registered.
        if (!registered) {
            return;
        }

        context.unregisterReceiver(connectivityReceiver);
        registered = false;
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Registers the network broadcast receiver and initializes the status values.
     */
    public final void register() {
        // A second call does nothing, so the receiver is never registered twice.
        if (registered) {
            return;
        }

        // Baseline taken before registering, so the first broadcast notifies only if the state
        // changed since now.
        connected = isNetworkConnected(context);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        context.registerReceiver(connectivityReceiver, intentFilter);

        registered = true;
    }

    /**
     * Returns connected status of network
     *
     * @param context Context
     * @return connected status
     */
    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network gives null, reported as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
