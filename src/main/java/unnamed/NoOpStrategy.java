package unnamed;

public class NoOpStrategy<T> implements Result<T> {
    public static final NoOpStrategy<?> INSTANCE = new NoOpStrategy<>();
    public static final ResultFactory<?> NO_OP_FACTORY = new NoOpStrategyFactory<>();

    public static class NoOpStrategyFactory<T> implements ResultFactory<T> {
        public NoOpStrategyFactory() {
        }

        @Override
        public Result<T> build(boolean cataEnabled, boolean secondFlag) {
            // Both flags are ignored; every build returns the shared singleton.
            return getInstance();
        }
    }

    public static NoOpStrategy getInstance() {
        return INSTANCE;
    }

    public static <T> ResultFactory<T> getNoOpFactory() {
        // The unchecked casts hold because the no-op class has no fields of type T.
        return (ResultFactory<T>) NO_OP_FACTORY;
    }

    public static <T> Result<T> getTypedInstance() {
        return (Result<T>) INSTANCE;
    }
}
