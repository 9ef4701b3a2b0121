/*
 * Fixes the map that MapSerializer builds to LinkedHashMap, which keeps keys in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class LinkedHashMapSupplier<K, V> extends MapSerializer<K, V, LinkedHashMap<K, V>> {

    @Override
    public LinkedHashMap<K, V> createMap() {
        return new LinkedHashMap<>();
    }
}
