package unnamed;

/**
 * An injector with its builder (dagger-android's AndroidInjector and its factory).
 */
public interface ComponentBuilderSource<T> extends Injector<T> {

    interface Builder<T> extends Injector.Factory<T> {
    }
}
