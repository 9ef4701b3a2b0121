/*
 * Builds an ad request with no extra settings, and reports each failed ad load to analytics as one
 * event holding the error code and the placement.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Builds ad requests and logs failed ad loads.
 */
public final class AdHelper {
    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /**
     * The placement is sent as given, so every placement shares one event name and is told apart
     * by this parameter.
     */
    public static void logLoadError(int errorCode, String placement) {
        Bundle params = new Bundle();
        params.putInt("error_code", errorCode);
        params.putString("placement", placement);
        PillsTimeApp.getAnalytics().logEvent("ads_load_error", params);
    }
}
