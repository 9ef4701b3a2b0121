package unnamed;

import com.google.android.gms.internal.measurement.zzcb;

/**
 * Listener for events and results.
 */
public interface ResultListener {

    /**
     * Events and results arrive through separate callbacks with different payload types.
     */
    boolean onEvent(long eventTimestamp, zzcb.zzc eventData);


    void onResult(zzcb.zzg result);

}
