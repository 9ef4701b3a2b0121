package unnamed;

/**
 * Maps a key (an index, for IndexedIterable) to the value built for it.
 */
public interface IndexMapper<K, V> {
    V map(K key);
}
