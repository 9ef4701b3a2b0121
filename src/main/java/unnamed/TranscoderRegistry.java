/*
 * Registry of ImageLoaderFactory objects keyed by a pair of classes, decoded and transcoded; get
 * falls back to the NoOpLoadProvider instance when no pair matches.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    public final static MultiClassKey lookupKey = new MultiClassKey();
    public final Map<MultiClassKey, ImageLoaderFactory<?, ?>> transcoders = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass,
            ImageLoaderFactory<Z, R> factory) {
        transcoders.put(new MultiClassKey(decodedClass, transcodedClass), factory);
    }

    @SuppressWarnings("unchecked")
    public <Z, R> ImageLoaderFactory<Z, R> get(Class<Z> decodedClass, Class<R> transcodedClass) {
        ImageLoaderFactory<Z, R> result = null;
        // Lookups reuse one static key instead of allocating; since it is shared by all instances
        // and mutated, it is set and used under its own lock.
        synchronized (lookupKey) {
            lookupKey.set(decodedClass, transcodedClass);
            //noinspection SuspiciousMethodCalls
            result = (ImageLoaderFactory<Z, R>) transcoders.get(lookupKey);
        }
        return result != null ? result : NoOpLoadProvider.<Z, R>getInstance();
    }
}
