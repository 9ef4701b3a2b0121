/*
 * Singleton converter whose supported input type is String, turning text into instant milliseconds
 * with the shared date parser under a given chronology.
 */
package unnamed;

public class StringValueConverter extends BaseConverter implements InstantConverter, PartialConverter, DurationConverter, PeriodConverter, IntervalConverter {
    public static final StringValueConverter INSTANCE;

    static {
        INSTANCE = new StringValueConverter();
    }

    /**
     * A non-String argument fails the cast with ClassCastException, and text the parser rejects
     * makes parseMillis throw.
     */
    @Override
    public long getInstantMillis(final Object o, final Chronology chronology) {
        return DateTimeParsers.dateParser().withChronology(chronology).parseMillis((String) o);
    }

    @Override
    public Class<?> getSupportedType() {
        return String.class;
    }
}
