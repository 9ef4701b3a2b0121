/*
 * Decides whether a persisted Firebase installation entry needs a new auth token, comparing the
 * token's expiry against the current time plus one hour.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.util.concurrent.TimeUnit;

public class CacheExpiryChecker {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public CacheExpiryChecker() {
    }

    public boolean isStale(PersistedInstallationEntry localVersionInfo) {
        // An entry with no token counts as stale at once.
        if (TextUtils.isEmpty(localVersionInfo.getAuthToken())) {
            return true;
        }
        // Stale when expiry falls before one hour from now; for example, created at 1000 with 3600
        // to live gives 4600, which is fresh at 1000 (4600 < 4600 is false) and stale from 1001
        // on.
        return localVersionInfo.getTokenCreationEpochInSecs() + localVersionInfo.getExpiresInSecs() < currentTimeSeconds() + ONE_HOUR_SECONDS;
    }

    public long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
