package unnamed;

import java.util.TreeMap;

public abstract class TreeMapBase <K, V> extends MapSerializer<K, V, TreeMap<K, V>> {
    @Override
    public TreeMap<K, V> createMap() {
        // Without a comparator, keys must be Comparable, and null keys are rejected.
        return new TreeMap<>();
    }
}
