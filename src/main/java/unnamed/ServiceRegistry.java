package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * Registry holding the handlers for registering and unregistering a service.
 */
public final class ServiceRegistry {
    /**
     * Plain holder; both handler fields stay null until assigned.
     */
    public ApiCallWrapper<Api.AnyClient, ?> registerHandler;
    public AsyncBooleanAction<Api.AnyClient, ?> unregisterHandler;
}
