/*
 * Least-recently-used cache with a size budget: entries sit in an access-ordered LinkedHashMap,
 * and currentSize tracks the summed getSize of stored values. A stored put ends by trimming back
 * to maxSize. Subclasses override getSize to weigh items (each counts 1 here) and onItemEvicted to
 * react when an entry is dropped or refused.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruCache<T, Y> {
    public final LinkedHashMap<T, Y> map;
    public int currentSize = 0;
    public int maxSize;

    public BoundedLruCache(int size) {
        // Access order true makes get and put move an entry to the tail, so the iterator's first
        // entry is the least recently used one.
        map = new LinkedHashMap<>(100, 0.75f, true);
        this.maxSize = size;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public Y remove(T key) {
        Y value = map.remove(key);
        if (value != null) {
            currentSize -= getSize(value);
        }
        return value;
    }

    public Y get(T key) {
        return map.get(key);
    }

    public Y put(T key, Y item) {
        final int itemSize = getSize(item);
        // An item as large as the whole budget is refused: it goes straight to onItemEvicted,
        // nothing is stored and null is returned, e.g. maxSize 3 refuses any item of size 3 or
        // more.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        final Y result = map.put(key, item);
        if (item != null) {
            currentSize += getSize(item);
        }
        if (result != null) {
            currentSize -= getSize(result);
        }
        trimToMaxSize();
        return result;
    }

    public void trimToSize(int size) {
        Map.Entry<T, Y> last;
        while (currentSize > size) {
            // Removes from the head, the least recently used entry, until the total fits; with
            // size 1 per item and maxSize 3, a fourth put evicts the oldest of the first three.
            last = map.entrySet().iterator().next();
            final Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            final T key = last.getKey();
            map.remove(key);
            onItemEvicted(key, toRemove);
        }
    }

    public void clearMemory() {
        trimToSize(0);
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public int getSize(Y item) {
        return 1;
    }

    public void onItemEvicted(T key, Y item) {
        //no-op
    }
}
