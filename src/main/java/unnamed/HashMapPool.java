/*
 * A MapSerializer base whose createMap supplies a new, empty HashMap on each call.
 */
package unnamed;

import java.util.HashMap;

public abstract class HashMapPool<K, V> extends MapSerializer<K, V, HashMap<K, V>> {
    @Override
    public HashMap<K, V> createMap() {
        return new HashMap<>();
    }
}
