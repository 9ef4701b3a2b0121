/*
 * Map key pairing an Api with its options, compared by both unless either side is disconnected.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions> {
    public Api<O> api;
    public O options;
    public boolean disconnected;
    public int hash;

    public final String getApiName() {
        return api.zad();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ApiKey)) return false;
        ApiKey<?> key = (ApiKey<?>) obj;
        // A disconnected key equals only itself, through the identity check above.
        return !disconnected && !key.disconnected && Objects.equal(api, key.api) && Objects.equal(options, key.options);
    }

    @Override
    public final int hashCode() {
        // Stored rather than computed, so keys that compare equal need equal hash values.
        return hash;
    }
}
