/*
 * Lets dagger obtain the event repository. get() delegates to the module each time, and the module
 * builds a new repository on every call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides PresentationModule's app events.
 */
public final class PresentationModuleDependencyFactory implements Factory<AppEventRepository> {

    public final PresentationModule module;

    public PresentationModuleDependencyFactory(PresentationModule module) {
        this.module = module;
    }

    public static PresentationModuleDependencyFactory create(PresentationModule module) {
        return new PresentationModuleDependencyFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static AppEventRepository provideDependency(PresentationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDependency());
    }

    @Override
    public AppEventRepository get() {
        return provideDependency(module);
    }
}
