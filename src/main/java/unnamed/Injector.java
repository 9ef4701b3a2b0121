package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app's name for dagger-android's AndroidInjector: a(instance) injects, and its Factory's
 * a(instance) makes the injector for that instance.
 */
public interface Injector<T> extends AndroidInjector<T> {

    void a(T instance);

    @Override
    default void inject(T instance) {
        a(instance);
    }

    interface Factory<T> extends AndroidInjector.Factory<T> {

        Injector<T> a(T instance);

        @Override
        default AndroidInjector<T> create(T instance) {
            return a(instance);
        }
    }
}
