package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CacheManager {

   /**
    * A map for entries indexed by their keys.
    */
   public final HashMap<String, CacheEntry> cache = new HashMap<>();

   public final void register(String key, CacheEntry entry) {
      // Replacing a key releases the entry it held before, so each key owns exactly one live
      // entry.
      final CacheEntry oldEntry = cache.put(key, entry);
      if (oldEntry != null) {
         oldEntry.release();
      }
   }

   /**
    * Fetches a cache entry by its key.
    *
    * @param key The unique identifier for the entry.
    * @return The entry for the associated key.
    */
   public final CacheEntry get(String key) {
      // Returns null when no entry is registered under key.
      return cache.get(key);
   }

   public Set<String> keys() {
      // Returns a copy, so callers can iterate while entries are added or replaced.
      return new HashSet<>(cache.keySet());
   }

   /**
    * Clears all cache entries.
    */
   public final void clearAll() {
      // Every entry is cancelled before the map is emptied.
      for (final CacheEntry entry : cache.values()) {
         entry.cancel();
      }
      cache.clear();
   }
}
