package unnamed;

public class DefaultReminderConfig {
    public static PeriodFormatter instance;

    // ISO-8601 period format, e.g. P1Y2M3W4DT5H6M7S
    public static PeriodFormatter getInstance() {
        // Built on the first call and cached, so later calls return the same formatter.
        if (instance == null) {
            PeriodFormatBuilder builder = new PeriodFormatBuilder();
            builder.appendPrefix("P");
            builder.appendYears();
            builder.appendField("Y");
            builder.appendMonths();
            builder.appendField("M");
            builder.appendWeeks();
            builder.appendField("W");
            builder.appendDays();
            builder.appendField("D");
            builder.appendSuffix("T");
            builder.appendHours();
            builder.appendField("H");
            builder.appendMinutes();
            // This M comes after the T, so it marks minutes; the earlier M marks months.
            builder.appendField("M");
            builder.appendSeconds();
            builder.appendField("S");
            instance = builder.build();
        }
        return instance;
    }
}
