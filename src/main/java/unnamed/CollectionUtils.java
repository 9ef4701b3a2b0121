package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Convenience functions for creating small immutable collections.
 */
public final class CollectionUtils {

  /**
   * Returns an unmodifiable set of the given elements.
   */
  @Deprecated
  public static <T> Set<T> setOf(T... elements) {
    // Duplicates collapse, so setOf(a, a) has size 1.
    switch (elements.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(elements[0]);
      case 2: {
        T t1 = elements[0];
        T t2 = elements[1];
        // With isSmall false and size up to 256, this is a CompactSet.
        Set<T> set = newSet(2, false);
        set.add(t1);
        set.add(t2);
        return Collections.unmodifiableSet(set);
      }
      case 3:
        return threeElementSet(elements[0], elements[1], elements[2]);
      case 4: {
        T t1 = elements[0];
        T t2 = elements[1];
        T t3 = elements[2];
        T t4 = elements[3];
        Set<T> set = newSet(4, false);
        set.add(t1);
        set.add(t2);
        set.add(t3);
        set.add(t4);
        return Collections.unmodifiableSet(set);
      }
      default:
        Set<T> set = newSet(elements.length, false);
        Collections.addAll(set, elements);
        return Collections.unmodifiableSet(set);
    }
  }

  /**
   * Returns an unmodifiable set of the three given elements.
   */
  @Deprecated
  public static <T> Set<T> threeElementSet(T t1, T t2, T t3) {
    Set<T> set = newSet(3, false);
    set.add(t1);
    set.add(t2);
    set.add(t3);
    return Collections.unmodifiableSet(set);
  }

  /**
   * Small sizes get a compact set, larger ones a {@link HashSet}.
   */
  public static <T> Set<T> newSet(final int size, boolean isSmall) {
    // isSmall gives load factor .75 and a 128 threshold, otherwise 1.0 and 256: newSet(200, true)
    // is a HashSet, newSet(200, false) a CompactSet.
    float loadFactor = isSmall ? .75f : 1.0f;
    int maxSmallSize = isSmall ? 128 : 256;
    // With load factor 1.0, a HashSet sized to the element count holds them all without rehashing;
    // at .75, size 200 gets capacity 256, threshold 192, and one resize.
    return size <= maxSmallSize ? new ArraySet<T>(size) : new HashSet<T>(size, loadFactor);
  }

  /**
   * Returns an unmodifiable list of the given elements.
   */
  @Deprecated
  public static <T> List<T> listOf(T... elements) {
    switch (elements.length) {
      case 0:
        return emptyList();
      case 1:
        return singletonList(elements[0]);
      default:
        // Arrays.asList wraps the caller's array, so later writes to that array show through this
        // list.
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
  }

  @Deprecated
  public static <T> List<T> emptyList() {
    return Collections.emptyList();
  }

  @Deprecated
  public static <T> List<T> singletonList(T singleElement) {
    return Collections.singletonList(singleElement);
  }

  /**
   * Returns an unmodifiable map of the three given key-value pairs.
   */
  public static <K, V> Map<K, V> threePairMap(K key1, V value1, K key2, V value2, K key3, V value3) {
    // If keys repeat, the later value wins and the map holds fewer than three entries.
    Map<K, V> map = newMap(3, false);
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    return Collections.unmodifiableMap(map);
  }

  /**
   * isSmall is ignored here; the threshold is always 256.
   */
  public static <K, V> Map<K, V> newMap(final int size, boolean isSmall) {
    int maxSmallSize = 256;
    return size <= maxSmallSize ? new ArrayMap<K, V>(size) : new HashMap<K, V>(size, 1.0f);
  }

  /**
   * Creates a map from each key to the value at the same index.
   * <p/>
   * <p>The returned map is unmodifiable, e.g. attempts to call {@link Map#put}
   * will throw an {@link UnsupportedOperationException}.
   *
   * @param keys   the keys of the map
   * @param values the values of the map
   * @param <K>    the key type
   * @param <V>    the value type
   * @return a map from each key to its value
   * @throws IllegalArgumentException if keys and values are not of the same length
   */
  public static <K, V> Map<K, V> mapFromArrays(final K[] keys, final V[] values) {
    // Checked first, so unequal lengths throw even when one array is empty.
    if (keys.length != values.length)
      throw new IllegalArgumentException(
              "Key and values array lengths not equal: " + keys.length + " != " + values.length);

    switch (keys.length) {
      case 0:
        return Collections.emptyMap();
      case 1:
        return Collections.singletonMap(keys[0], values[0]);
      default:
        Map<K, V> map = newMap(keys.length, false);

        // A repeated key keeps its last value, so the map can be smaller than the arrays.
        for (int i = 0; i < keys.length; i++)
          map.put(keys[i], values[i]);

        return Collections.unmodifiableMap(map);
    }
  }
}
