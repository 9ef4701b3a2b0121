package unnamed;

import java.util.Map;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The component's name for dagger-android's DispatchingAndroidInjector_Factory.
 */
public final class ug0 {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> DispatchingAndroidInjector<T> a(Map<Class<?>, ? extends javax.inject.Provider<?>> injectorFactoriesWithClassKeys,
                                                      Map<String, ?> injectorFactoriesWithStringKeys) {
        return DispatchingAndroidInjector_Factory.newInstance((Map) injectorFactoriesWithClassKeys, (Map) injectorFactoriesWithStringKeys);
    }
}
