package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Base call that subclasses extend with API support and feature checks.
 */
public abstract class ApiFeatureChecker extends BaseApiCall
{
    public ApiFeatureChecker(int type)
    {
        super(type);
    }

    public abstract boolean supportsApi(ApiManager.ApiCallContext<?> context);

    public abstract Feature[] getAvailableFeatures(ApiManager.ApiCallContext<?> clientContext);
}
