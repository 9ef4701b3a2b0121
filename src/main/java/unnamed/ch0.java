package unnamed;

import dagger.internal.DoubleCheck;

/**
 * The component's name for DoubleCheck: a provider that builds its value once.
 */
public final class ch0 {

    public static <T> cj0<T> a(javax.inject.Provider<T> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider(provider);
        return once::get;
    }
}
