package unnamed;

/**
 * Plain data holder for an id, a medicine and a schedule, with no behaviour.
 */
public final class ReminderEntry {

    public int id;

    public ApiRequest medicine;

    public ApiClientHolder<?> schedule;
}
