package unnamed;

/**
 * A reception outcome being saved: status 0 cancelled, 2 deferred, 3 done, with its start time.
 */
public class ReceptionChange extends TimedNotificationRecord {

    public ReceptionChange(NotificationRecord record) {
        super(record);
    }

    public long getStartTime() {
        return time;
    }
}
