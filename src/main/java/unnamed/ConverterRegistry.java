package unnamed;

import org.joda.time.convert.Converter;

/**
 * Holds a list of converters and caches lookups per key class in an open-addressed table of
 * entries.
 */
public class ConverterRegistry {
    public final Converter[] converters;
    private final static int DEFAULT_INITIAL_SIZE = 16;

    public static class Entry {
        public final Class<?> keyType;
        public final Converter converter;

        public Entry(Class<?> type, Converter converter) {
            keyType = type;
            this.converter = converter;
        }
    }

    public Entry[] entries = new Entry[DEFAULT_INITIAL_SIZE];


    public ConverterRegistry(Converter[] converters) {
        this.converters = converters;
    }

    /**
     * Returns the cached converter for keyType, searching and caching it on a miss. A null result
     * is cached too, so repeat misses skip the search.
     */
    public Converter getConverter(Class<?> keyType) {
        Entry[] buckets = entries;
        int bucketCount = buckets.length;
        int hash;
        int index;

        // Note: simpler than for most containers: we know that equality is by reference
        // so do not need to call equals(). Otherwise same as for general container.
        if (keyType == null) {
            // null always starts at the first bucket
            hash = 1;
            index = 0;
        } else {
            // but Class.hashCode() is identity hash (good), so...
            hash = 0;
            // Masking needs a power-of-two length. The table starts at 16 and only doubles, so
            // with 16 buckets the mask is 15.
            index = keyType.hashCode() & (bucketCount - 1);
        }
        // Linear probing; an empty bucket ends the search.
        while (true) {
            if (hash != 0) {
                index = 0;
                hash = 0;
            }
            Entry entry = buckets[index];

            if (entry == null) {
                break;
            }
            if (entry.keyType == keyType) {
                return entry.converter;
            }
            // Running past the last bucket wraps the probe back to bucket 0.
            if (++index >= bucketCount) {
                hash = 1; // to force 'index = 0' at beginning of next loop
            }
        }
        // Not found, no, we'll need to find it then
        Converter matchedConverter = findConverter(this, keyType);
        // but at least we must then add the entry to matcher
        Entry newEntry = new Entry(keyType, matchedConverter);

        // Does it fit as is, without expansion?
        Entry[] newBuckets = (Entry[]) buckets.clone();
        newBuckets[index] = newEntry;

        // One remaining null slot means no growth is needed.
        for (int i = 0; i < bucketCount; ++i) {
            if (newBuckets[i] == null) { // inserted ok
                entries = newBuckets;
                return matchedConverter;
            }
        }
        // The table is full: do a full re-hash into a table twice the size.
        int len = newBuckets.length;
        buckets = new Entry[len << 1];

        for (int i = 0; i < len; ++i) {
            Entry curr = newBuckets[i];
            // The copy was full, so every slot here is non-null.
            Class<?> key = curr.keyType;
            if (key == null) {
                hash = 1;
                index = 0;
            } else {
                hash = 0;
                index = key.hashCode() & (buckets.length - 1);
            }
            while (true) {
                if (hash != 0) {
                    index = 0;
                    hash = 0;
                }
                Entry entry = buckets[index];
                if (entry == null) {
                    buckets[index] = curr;
                    break;
                }
                if (++index >= buckets.length) {
                    hash = 1; // to force 'index = 0' at beginning of next loop
                }
            }
        }
        entries = buckets;
        return matchedConverter;
    }

    /**
     * @return number of converters in this registry
     */
    public int size() {
        return converters.length;
    }

    /**
     * Returns a new {@link ConverterRegistry} which contains all converters of this factory except for the converter
     * at the given index.
     * @param index index of the converter to be excluded
     * @param rejected rejected converter to be saved
     * @return a new factory with all of the elements but the one at the given index included
     */
    public ConverterRegistry withoutConverter(int index, Converter[] rejected) {
        // Any registry from this method has one converter fewer. The receiver's array is left
        // unchanged; removing index 1 from [a, b, c] gives [a, c].
        int oldLen = converters.length;
        if (index >= oldLen) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        if (rejected != null) {
            // The removed converter goes into slot 0, so rejected needs length of at least 1.
            rejected[0] = converters[index];
        }
        Converter[] newElements = new Converter[oldLen - 1];
        for (int i = 0, d = 0; i < oldLen; i++) {
            if (i != index) {
                newElements[d] = converters[i];
                d++;
            }
        }
        return new ConverterRegistry(newElements);
    }

    /**
     * Finds the most specific Converter for the provided Class<?>.
     *
     * @param registry registry to search
     * @param keyType type of Class, for which Converter is to be found
     * @return Converter or null, if not found
     */
    public static Converter findConverter(ConverterRegistry registry, Class<?> keyType) {
        int cnt = registry.size();
        Converter[] converters = registry.converters;
        // make sure that converters with the same exact key class will be first
        for (int i = cnt; --i >= 0; ) {
            Converter converter = converters[i];
            Class<?> keyClass = converter.getSupportedType();
            if (keyClass == keyType) {
                return converter;
            }
            // Drops converters with no key type or whose key type is not a supertype of keyType.
            if (keyClass == null || (keyType != null && !keyClass.isAssignableFrom(keyType))) {
                registry = registry.withoutConverter(i, null);
                converters = registry.converters;
                cnt = converters.length;
            }
        }
        // Only here is a null keyType reachable, and it yields null.
        if (keyType == null || cnt == 0) {
            return null;
        }
        if (cnt == 1) {
            return converters[0];
        }
        // ok, need to remove super-types and fallbacks.
        // Quadratic, not optimal, but should work reasonably well for smallish sets
        int firstRemaining = cnt;

        // Prunes any converter whose key type is a supertype of another survivor's, keeping the
        // most specific. Each removal makes a new registry, so the arrays are re-read.
        for (int i = cnt; --i >= 0; ) {
            Class<?> converterType = converters[i].getSupportedType();
            for (int j = firstRemaining; --j >= 0; ) {
                if (j != i) {
                    if (!converters[j].getSupportedType().isAssignableFrom(converterType)) {
                        continue;
                    }
                    registry = registry.withoutConverter(j, null);
                    converters = registry.converters;
                    firstRemaining = converters.length;
                    i = firstRemaining - 1;
                }
            }
        }
        if (firstRemaining == 1) {
            return converters[0];
        }
        // Ambiguous impl/interface clashes remain.
        StringBuilder sb = new StringBuilder();
        sb.append("Unable to find best converter for type \"");
        sb.append(keyType.getName());
        sb.append("\" from remaining set: ");
        for (int i = 0; i < firstRemaining; ++i) {
            Converter converter = converters[i];
            Class<?> converterType = converter.getSupportedType();
            sb.append(converter.getClass().getName()).append('[').append(converterType == null ? null : converterType.getName()).append("], ");
        }
        // More than one unrelated match remains, for example two interfaces that keyType both
        // implements.
        throw new IllegalStateException(sb.toString());
    }

}
