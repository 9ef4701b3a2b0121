package unnamed;

public class LazyResultFactory<R> implements ResultFactory<R> {
    public final ConfigWrapper.Callback factory;
    public Result<R> cachedResult;

    public LazyResultFactory(ConfigWrapper.Callback factory) {
        this.factory = factory;
    }

    @Override
    public Result<R> get(boolean retryDisabled, boolean prioritized) {
        // Calls with retry disabled or without priority get the no-op instance, never the cached
        // one.
        if (retryDisabled || !prioritized) {
            return NoOpStrategy.getTypedInstance();
        }

        // Built on the first prioritized call and reused afterwards.
        if (cachedResult == null) {
            cachedResult = new ConfigWrapper<>(factory);
        }
        return cachedResult;
    }
}
