/*
 * Fixes the collection that CollectionParcelAdapter builds to a new, empty LinkedList on each
 * call.
 */
package unnamed;

import java.util.LinkedList;

public abstract class LinkedListFactory<T> extends CollectionParcelAdapter<T, LinkedList<T>> {
    @Override
    public LinkedList<T> createCollection() {
        return new LinkedList<T>();
    }
}
