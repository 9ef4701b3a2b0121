package unnamed;

import dagger.android.AndroidInjector;

/**
 * The component's name for dagger-android's AndroidInjector: tg0.a is AndroidInjector.Factory.
 */
public interface tg0 {

    interface a<T> extends AndroidInjector.Factory<T> {
    }
}
