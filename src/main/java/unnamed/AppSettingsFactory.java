/*
 * Dagger factory that makes a new ResourceProvider over the context taken from its provider, with
 * create as a static way to build the factory.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Provides the resources (strings, arrays) over the app context.
 */
public final class AppSettingsFactory implements Factory<ResourceProvider> {

    public final Provider<Context> contextProvider;

    public AppSettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppSettingsFactory create(Provider<Context> contextProvider) {
        return new AppSettingsFactory(contextProvider);
    }

    /**
     * Nothing is cached: each call reads the context provider again and wraps the result in a new
     * ResourceProvider.
     */
    @Override
    public ResourceProvider get() {
        return new ResourceProvider(contextProvider.get());
    }
}
