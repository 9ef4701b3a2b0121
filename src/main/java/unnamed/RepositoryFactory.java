/*
 * A Dagger factory for OnboardingPrefs. The context and event repository are taken from their
 * providers only when get is called, not when the factory is built.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides the onboarding flags.
 */
public final class RepositoryFactory implements Factory<OnboardingPrefs> {

    public final Provider<Context> contextProvider;
    public final Provider<AppEventRepository> eventsProvider;

    public RepositoryFactory(Provider<Context> contextProvider, Provider<AppEventRepository> eventsProvider) {
        this.contextProvider = contextProvider;
        this.eventsProvider = eventsProvider;
    }

    public static RepositoryFactory create(Provider<Context> contextProvider, Provider<AppEventRepository> eventsProvider) {
        // Equivalent to the constructor, as the static entry point the generated component calls.
        return new RepositoryFactory(contextProvider, eventsProvider);
    }

    @Override
    public OnboardingPrefs get() {
        // Builds a new OnboardingPrefs on each call. Nothing is cached here.
        return new OnboardingPrefs(contextProvider.get(), eventsProvider.get());
    }
}
