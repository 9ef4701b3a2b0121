package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class ResourceLruCache extends BoundedLruCache<CacheKey, Provider<?>> implements
        ResourceRemovalListener {
    public Listener listener;

    @SuppressWarnings("unused")
    public ResourceLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemEvicted(CacheKey key, Provider<?> item) {
        if (listener != null) {
            listener.onResourceRemoved(item);
        }
    }

    @Override
    public int getSize(Provider<?> item) {
        return item.getSize();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onTrimMemory(int level) {
        // Moderate pressure or worse empties the cache. Background-level pressure halves it, e.g.
        // a current size of 100 is trimmed to 50. Lower levels keep everything.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clear();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getCurrentSize() / 2);
        }
    }
}
