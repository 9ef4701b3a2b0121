/*
 * Abstract base over zai that adds two queries per zabl context: whether an API is supported, and
 * which Feature array is available.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.api.internal.zai;

public abstract class ApiFeatureChecker extends zai
{
    public ApiFeatureChecker(int type)
    {
        super(type);
    }

    public abstract boolean supportsApi(zabl<?> context);

    public abstract Feature[] getAvailableFeatures(zabl<?> clientContext);
}
