package unnamed;

/**
 * A logger wrapper bound to a log level and two flags, which are passed to the
 * {@link LogFormatter} on every call.
 */
public final class TaggedLogger {

    /**
     * All four fields are fixed at construction, so every call through one instance uses the same
     * level and flags.
     */
    public final LogFormatter logger;
    public final int level;
    public final boolean withStackTrace;
    public final boolean withThrowable;


    /**
     * Creates a new log wrapper.
     *
     * @param logger           target formatter
     * @param level            log level
     * @param withStackTrace   first flag passed to the formatter
     * @param withThrowable    second flag passed to the formatter
     */
    public TaggedLogger(LogFormatter logger, int level, boolean withStackTrace, boolean withThrowable) {
        this.logger = logger;
        this.level = level;
        this.withStackTrace = withStackTrace;
        this.withThrowable = withThrowable;
    }

    public final void log(String format) {
        // Unused argument slots are passed as null; the formatter always receives exactly three.
        logger.log(level, withStackTrace, withThrowable, format, null, null, null);
    }

    public final void log(String format, Object argument) {
        logger.log(level, withStackTrace, withThrowable, format, argument, null, null);
    }

    /**
     * At most three arguments are supported; there is no varargs overload.
     */
    public final void log(String format, Object arg1, Object arg2) {
        logger.log(level, withStackTrace, withThrowable, format, arg1, arg2, null);
    }

    public final void log(String format, Object arg1, Object arg2, Object arg3) {
        logger.log(level, withStackTrace, withThrowable, format, arg1, arg2, arg3);
    }
}
