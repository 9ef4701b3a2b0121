package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import java.io.File;

/**
 * Places a size limited disk cache in the application specific cache directory.
 */
public final class InternalDiskCacheFactory extends DiskLruCacheFactory {

    /**
     * @param context The {@link Context} to use to access the internal cache directory.
     * @see #InternalDiskCacheFactory(Context, String, int)
     */
    public InternalDiskCacheFactory(final Context context) {
        // The default subdirectory and a size of 262144000, which equals 250 × 1024 × 1024.
        this(context, "image_manager_disk_cache", 262144000);
    }

    /**
     * Creates a new factory for a disk cache that is internal to the application's cache dir.
     *
     * @param context The {@link Context} to use to find the internal cache directory.
     * @param diskCacheName The name of the subdirectory in which to store the cache.
     * @param diskCacheSize The desired size of the cache.
     */
    public InternalDiskCacheFactory(final Context context, final String diskCacheName, final int diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                final File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }
                if (diskCacheName != null) {
                    return new File(cacheDirectory, diskCacheName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
