/*
 * Dagger factory that builds Analytics by taking a Context from its provider on each get call and
 * passing it to the module.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory<Analytics> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public ProvidesFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static Analytics provideAnalytics(DataModule module, Context context) {
    Analytics analytics = module.provideAnalytics(context);
    // Turns a null from the module into a NullPointerException with this message, instead of
    // returning it.
    Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}
