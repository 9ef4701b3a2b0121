/*
 * Cache of Glide resources built on BoundedLruCache, weighing each entry by Resource.getSize and
 * telling the registered listener about every eviction.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class ResourceLruCache extends BoundedLruCache<Key, Resource<?>> implements
        Navigator2 {
    public Listener listener;

    @SuppressWarnings("unused")
    public ResourceLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void setResourceRemovalListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> item) {
        // With no listener set, evicted resources are dropped with no notice.
        if (listener != null) {
            listener.onResourceRemoved(item);
        }
    }

    @Override
    public int getSize(Resource<?> item) {
        return item.getSize();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // Moderate or higher pressure empties the cache, while background level halves it, e.g.
        // 800 in use trims the least recently used entries until at most 400 remain.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(getCurrentSize() / 2);
        }
    }
}
