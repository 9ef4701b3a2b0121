package unnamed;

import java.io.File;

/**
 * Every getter returns null. Through getInstance, one shared instance serves all type arguments.
 */
public class NoOpLoadProvider<T, Z> implements ImageLoaderFactory<T, Z> {
    public static final ImageLoaderFactory<?, ?> EMPTY_LOADER = new NoOpLoadProvider<Object, Object>();

    // Casting is type safe because this class has no implementation and always returns null
    @SuppressWarnings("unchecked")
    public static <T, Z> ImageLoaderFactory<T, Z> getInstance() {
        return (ImageLoaderFactory<T, Z>) EMPTY_LOADER;
    }

    @Override
    public rj<T> getDecoder() {
        return null;
    }

    @Override
    public uj<T, Z> getFileResolver() {
        return null;
    }

    @Override
    public uj<File, Z> getFileDecoder() {
        return null;
    }

    @Override
    public vj<Z> getTranscoder() {
        return null;
    }
}
