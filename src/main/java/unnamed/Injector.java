package unnamed;

import dagger.android.AndroidInjector;

/**
 * The app's name for dagger-android's AndroidInjector and its Factory.
 */
public interface Injector<T> extends AndroidInjector<T> {

    interface Factory<T> extends AndroidInjector.Factory<T> {
    }
}
