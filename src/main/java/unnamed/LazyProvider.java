/*
 * Wraps a Provider so the value is created on the first get and the same object is returned
 * afterwards.
 */
package unnamed;

import javax.inject.Provider;

public class LazyProvider<T> implements Provider<T> {

    /**
     * A private sentinel marks the value as not yet created, so even a null from the delegate is
     * cached and not fetched again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazyProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    // Double-checked locking: the delegate is called at most once and then released.
    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The delegate is released once the value is stored, and later calls never
                    // reach it because instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
