/*
 * Serves bytes produced by computeBytes but holds them only through a WeakReference, so the
 * garbage collector may drop them. getBytes then recomputes them on the next call while holding
 * the instance lock.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * An implementation of a lazy loading cache of bytes.
 */

public abstract class LazyCachedBytes extends ByteArrayWrapper {
    
    public final static WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);
    
    /**
     * Starts as the shared empty reference, which forces the first getBytes call to compute.
     */
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public LazyCachedBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }

    public abstract byte[] computeBytes();

}
