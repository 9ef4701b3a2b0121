/*
 * Declares a memory cache of Glide resources keyed by Key, with trimming, clearing, and a listener
 * called when a resource is removed.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public interface Navigator2 {

  void trimMemory(int level);

  Resource<?> put(Key key, Resource<?> resource);

  Resource<?> get(Key key);

  void clearMemory();

  void setResourceRemovalListener(Listener listener);

  interface Listener {

    void onResourceRemoved(Resource<?> resource);

  }

}
