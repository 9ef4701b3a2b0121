/*
 * Supplies LinkedHashSet collections to CollectionParcelAdapter, so elements keep insertion order
 * and duplicates collapse.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class LinkedHashSetPool<T> extends CollectionParcelAdapter<T, LinkedHashSet<T>> {
    @Override
    public LinkedHashSet<T> createCollection() {
        return new LinkedHashSet<>();
    }
}
