package unnamed;

/**
 * An entry held by CacheManager: released when replaced under its key, cancelled by clearAll.
 */
public interface CacheEntry {
    void release();

    void cancel();
}
