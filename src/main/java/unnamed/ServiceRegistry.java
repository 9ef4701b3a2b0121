package unnamed;

/**
 * Registry holding the handlers for registering and unregistering a service.
 */
public final class ServiceRegistry {
    /**
     * Plain holder; both handler fields stay null until assigned.
     */
    public ApiCallWrapper<ApiSpec.BaseClient, ?> registerHandler;
    public AsyncBooleanAction<ApiSpec.BaseClient, ?> unregisterHandler;
}
