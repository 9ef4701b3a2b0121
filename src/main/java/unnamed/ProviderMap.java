/*
 * Exposes a map from Class keys to values of type T.
 */
package unnamed;

import java.util.Map;

public interface ProviderMap<T> {
    Map<Class, T> getProviders();
}
