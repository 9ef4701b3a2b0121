/*
 * Read-only iterable over a fixed count of items, each produced on demand by mapping its index
 * through the item factory.
 */
package unnamed;

import java.util.Iterator;

public class IndexedIterable<T> extends ReadOnlyIterable<T> {
    public final IndexMapper<Integer, T> itemFactory;
    public final int size;

    public IndexedIterable(int size, IndexMapper<Integer, T> itemFactory) {
        this.size = size;
        this.itemFactory = itemFactory;
    }

    @Override
    public Iterator<T> iterator() {
        // Each call returns a fresh iterator starting at index 0, so the sequence can be walked
        // more than once.
        return new ReadOnlyIterator<T>() {
            public int index;

            @Override
            public boolean hasNext() {
                return this.index < IndexedIterable.this.size;
            }

            @Override
            public T next() {
                // The post-increment maps the current index, then advances; with size 3 the
                // factory sees 0, 1 and 2.
                return IndexedIterable.this.itemFactory.map(this.index++);
            }
        };
    }
}
