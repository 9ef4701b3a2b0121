package unnamed;

public interface Navigator2 {

  void trimMemory(int level);

  Provider<?> put(CacheKey key, Provider<?> resource);

  Provider<?> get(CacheKey key);

  void clearMemory();

  /**
   * The listener is called with each resource removed from the store.
   */
  void setResourceRemovalListener(Listener listener);

  interface Listener {

    void onResourceRemoved(Provider<?> resource);

  }

}
