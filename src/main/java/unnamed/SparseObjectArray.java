package unnamed;

/**
 * Map from int keys to objects. Keys in keys[0..count) stay in ascending order, and values[i]
 * belongs to keys[i]. Removal only marks a slot and leaves the compacting for later.
 */
public class SparseObjectArray<E> implements Cloneable {

    /**
     * Marker for removed slots, compared by identity. It is separate from null so that null can
     * still be stored as a value.
     */
    public static final Object DELETED = new Object();
    /**
     * True when DELETED slots may exist below count. Every index-based accessor compacts first, so
     * its indices skip removed entries.
     */
    public boolean needsCompaction = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public SparseObjectArray() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public SparseObjectArray(int initialCapacity) {
        // Capacity 0 shares the empty helper arrays. These are never written, because put and
        // append allocate new arrays as soon as count reaches keys.length.
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_INTS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public SparseObjectArray<E> clone() {
        SparseObjectArray<E> clone = null;
        try {
            clone = (SparseObjectArray<E>) super.clone();
            // The arrays are copied so the clone can grow or shift on its own. The stored objects
            // themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        // The search covers only the first count keys. A hit on a DELETED slot reads as "not
        // found".
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void remove(int key) {
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i >= 0) {
            // The key stays in keys, so the order holds and a later put of the same key can reuse
            // the slot.
            if (values[i] != DELETED) {
                values[i] = DELETED;
                needsCompaction = true;
            }
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, E value) {
        int i = ContainerHelpers.binarySearch(keys, count, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i turns a negative search result into the insertion point; for example, -3 becomes
            // index 2.
            i = ~i;
            // A removed slot at the insertion point can take the key directly. keys[i-1] < key <
            // keys[i] means the order is kept without shifting.
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Compaction runs only when the arrays are full, to free room instead of growing. It
            // moves entries, so the insertion point is found again.
            if (needsCompaction && count >= keys.length) {
                compact();
                // Search again because indices may have changed.
                i = ~ContainerHelpers.binarySearch(keys, count, key);
            }
            if (count >= keys.length) {
                int n = ContainerHelpers.idealIntArraySize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail right by one to open slot i. When i == count nothing needs to move.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }
            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        // Compacting first keeps removed entries out of the count.
        if (needsCompaction) {
            compact();
        }
        return count;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public int keyAt(int index) {
        if (needsCompaction) {
            compact();
        }
        // index is checked only against the array length, not count. Stay within 0..size()-1.
        return keys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (needsCompaction) {
            compact();
        }
        return (E) values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(int key) {
        if (needsCompaction) {
            compact();
        }
        return ContainerHelpers.binarySearch(keys, count, key);
    }

    /**
     * Returns an index for which {@link #valueAt} would return the
     * specified value, or a negative number if no keys map to the
     * specified value.
     * Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     */
    public int indexOfValue(E value) {
        if (needsCompaction) {
            compact();
        }
        // Matches by identity (==), not equals().
        for (int i = 0; i < count; i++)
            if (values[i] == value)
                return i;
        return -1;
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        // Values are nulled so they can be collected. The keys and the array capacity are kept.
        int n = count;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        count = 0;
        needsCompaction = false;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(int key, E value) {
        // A key not above the last key (a duplicate or out of order) falls back to put, which
        // keeps the order.
        if (count != 0 && key <= keys[count - 1]) {
            put(key, value);
            return;
        }
        if (needsCompaction && count >= keys.length) {
            compact();
        }
        int pos = count;
        if (pos >= keys.length) {
            int n = ContainerHelpers.idealIntArraySize(pos + 1);
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }
        keys[pos] = key;
        values[pos] = value;
        count = pos + 1;
    }

    /**
     * Stable compaction: live entries slide down in order, and the value slots they leave are
     * nulled. Slots at or beyond the new count are not read after this.
     */
    public final void compact() {
        int n = count;
        int[] keys = this.keys;
        Object[] values = this.values;
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }
        needsCompaction = false;
        count = o;
    }

    /**
     * Returns a string listing the key=value mappings.
     */
    @Override
    public String toString() {
        // size() compacts first, so the keyAt and valueAt calls below never shift indices during
        // the loop.
        if (size() <= 0)
            return "{}";

        String value;
        // Presizes the buffer at about 28 characters per entry. This only affects allocation.
        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E item = valueAt(i);
            // An array holding itself is printed as text; calling toString on it would recurse
            // without end.
            if (item != this)
                value = String.valueOf(item);
            else
                value = "(this Map)";
            buffer.append(value);
        }
        buffer.append('}');
        return buffer.toString();
    }

    public int[] keys;
    public Object[] values;
    /**
     * Number of used slots. It still includes DELETED ones while needsCompaction is true.
     */
    public int count;
}
