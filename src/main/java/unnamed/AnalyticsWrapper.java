/*
 * Thin facade over a zzag instance: each instance method passes its arguments unchanged to one
 * method of the final delegate field and returns that call's result, adding no checks, state or
 * caching of its own. Instances come from the constructor or from the two static factories, which
 * get a zzag object and then call zza() on it to obtain the wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzag;

import java.util.List;
import java.util.Map;

public class AnalyticsWrapper {

    public final zzag delegate;

    public final void setMeasurementEnabled(boolean enabled) {
        delegate.zzb(enabled);
    }

    public AnalyticsWrapper(zzag firebaseAnalytics) {
        delegate = firebaseAnalytics;
    }

    /**
     * Gets the zzag for the context and returns whatever its zza() yields, so no wrapper is
     * constructed here.
     */
    public static AnalyticsWrapper getInstance(Context context) {
        return zzag.zza(context).zza();
    }

    public void logEvent(String name, String origin, Bundle params) {
        delegate.zza(name, origin, params);
    }

    public String getCurrentScreenClass() {
        return delegate.zzg();
    }

    public String getCurrentScreenName() {
        return delegate.zzf();
    }

    public String getAppInstanceId() {
        return delegate.zzc();
    }

    /**
     * Works like getInstance, but passes origin, apiKey, appId and bundle through to the zzag
     * factory.
     */
    public static AnalyticsWrapper create(Context context, String origin, String apiKey, String appId, Bundle bundle) {
        return zzag.zza(context, origin, apiKey, appId, bundle).zza();
    }

    public void setDefaultEventParameters(Bundle params) {
        delegate.zza(params);
    }

    public String getGmpAppId() {
        return delegate.zzd();
    }

    public void setUserProperty(String origin, String name, Object value) {
        delegate.zza(origin, name, value);
    }

    public void setUserId(String userId) {
        delegate.zzc(userId);
    }

    public Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.zza(origin, prefix, includeInternal);
    }

    public void setConditionalUserProperty(String name, String origin, Bundle params) {
        delegate.zzb(name, origin, params);
    }

    public List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        return delegate.zzb(origin, prefix);
    }

    public long getCurrentTimeMillis() {
        return delegate.zze();
    }

    public void clearConditionalUserProperty(String name) {
        delegate.zzb(name);
    }

    /**
     * filterUserProperties and setEventParameters call the same delegate method and differ only in
     * the boolean, which is true here and false below. Only this method returns the resulting
     * Bundle.
     */
    public Bundle filterUserProperties(Bundle params) {
        return delegate.zza(params, true);
    }

    public void setEventParameters(Bundle params) {
        delegate.zza(params, false);
    }

    public int getMaxUserProperties(String origin) {
        return delegate.zzd(origin);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        delegate.zza(activity, screenName, screenClass);
    }

    public String getSessionId() {
        return delegate.zzi();
    }
}
