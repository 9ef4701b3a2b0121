/*
 * Static logging facade that fans each call out to the targets in trees; tag stores a tag in each
 * target and returns the forwarding target.
 */
package unnamed;

public final class Logger {

    public abstract static class LogTarget {

        public final ThreadLocal<String> tagHolder = new ThreadLocal<>();

        public abstract void logInfo(String tag, Object... objects);

        public abstract void logError(String tag, Object... message);

    }


    public static final LogTarget[] EMPTY_TREES = {};
    /**
     * Volatile, so every call reads the array last published by any thread; while it is empty, all
     * logging is a no-op.
     */
    public static volatile LogTarget[] trees = EMPTY_TREES;


    // Forwards every call to all registered targets.
    public static final LogTarget lTree = new LogTarget() {

        @Override
        public void logInfo(String tag, Object... objects) {
            for (LogTarget tree : trees) {
                tree.logInfo(tag, objects);
            }
        }

        @Override
        public void logError(String tag, Object... message) {
            for (LogTarget tree : trees) {
                tree.logError(tag, message);
            }
        }
    };

    public static LogTarget tag(String tag) {
        for (LogTarget tree : trees) {
            // The tag is stored per thread, so a tag set on one thread does not affect logging on
            // another.
            tree.tagHolder.set(tag);
        }
        return lTree;
    }
}
