/*
 * Provides a shared ImageLoaderFactory whose four accessors all return null, for places where a
 * factory object is required but supplies no encoder or decoder.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

public class NoOpLoadProvider<T, Z> implements ImageLoaderFactory<T, Z> {
    /**
     * A single instance serves every type pair through getInstance, because no method here uses T
     * or Z.
     */
    public static final ImageLoaderFactory<?, ?> EMPTY_LOADER = new NoOpLoadProvider<Object, Object>();

    // Casting is type safe because this class has no implementation and always returns null
    @SuppressWarnings("unchecked")
    public static <T, Z> ImageLoaderFactory<T, Z> getInstance() {
        return (ImageLoaderFactory<T, Z>) EMPTY_LOADER;
    }

    @Override
    public Encoder<T> getDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder<T, Z> getFileResolver() {
        return null;
    }

    @Override
    public ResourceDecoder<File, Z> getFileDecoder() {
        return null;
    }

    @Override
    public ResourceEncoder<Z> getTranscoder() {
        return null;
    }
}
