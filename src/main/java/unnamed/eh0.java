package unnamed;

import dagger.internal.Factory;

/**
 * The component's name for dagger's InstanceFactory: a provider of one given instance.
 */
public final class eh0 {

    public static <T> cj0<T> a(T instance) {
        Factory<T> factory = dagger.internal.InstanceFactory.create(instance);
        return factory::get;
    }
}
