/*
 * Obtains a ServiceProvider from a ServiceModule for a given Context. The result passes through
 * NullChecks.checkNotNull before it is returned.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory implements ProvisionFactory<ServiceProvider> {

  public static ServiceProvider provide(ServiceModule instance, Context context) {
    ServiceProvider provided = instance.provideServiceProvider(context);
    NullChecks.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
