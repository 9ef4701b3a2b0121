/*
 * Mutable copy of a NotificationRecord: the constructor copies its id, time, type, offset, note,
 * doctor id and status, and the setters then overwrite time and, through setCount, status.
 */
package unnamed;

public class TimedNotificationRecord extends NotificationRecord {
    public TimedNotificationRecord(final NotificationRecord notificationRecord) {
        super(notificationRecord.getRecordId(), notificationRecord.getTime(), notificationRecord.getNotificationType(), notificationRecord.getNotificationOffset(), notificationRecord.getNote(), notificationRecord.getDoctorId(), notificationRecord.getStatus());
    }

    public void setStartTime(final long time) {
        this.time = time;
    }

    public void setCount(final int status) {
        this.status = status;
    }
}
