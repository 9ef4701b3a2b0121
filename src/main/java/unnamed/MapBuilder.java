/*
 * Collects entries into an insertion-ordered map and returns a read-only view. An empty builder
 * yields Collections.emptyMap() instead.
 */
package unnamed;

import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
  public final Map<K, V> map;

  public MapBuilder(int capacity) {
    this.map = DaggerCollections.newLinkedHashMapWithExpectedSize(capacity);
  }

  public static <K, V> MapBuilder<K, V> withCapacity(int capacity) {
    return new MapBuilder<K, V>(capacity);
  }

  public MapBuilder<K, V> put(K key, V value) {
    map.put(key, value);
    return this;
  }

  public Map<K, V> build() {
    switch (map.size()) {
      case 0:
        return Collections.emptyMap();
      default:
        // The view wraps the builder's own map, so later put calls show through it.
        return Collections.unmodifiableMap(map);
    }
  }
}
