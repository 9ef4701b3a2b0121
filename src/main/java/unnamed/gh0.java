package unnamed;

import dagger.internal.Preconditions;

/**
 * The component's name for dagger's Preconditions.
 */
public final class gh0 {

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
