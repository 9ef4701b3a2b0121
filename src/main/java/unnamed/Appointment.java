/*
 * Wraps a reception record as an Appointment. The second constructor copies all seven fields of a
 * NotificationRecord through its getters into the first, so both constructors build the same
 * state.
 */
package unnamed;

/**
 * A reception as the reception editor builds it.
 */
public class Appointment extends NotificationRecord {

    public Appointment(long recordId, long time, int notificationType, long notificationOffset, String note, long doctorId, int status) {
        super(recordId, time, notificationType, notificationOffset, note, doctorId, status);
    }

    public Appointment(NotificationRecord record) {
        this(record.getRecordId(), record.getTime(), record.getNotificationType(), record.getNotificationOffset(), record.getNote(), record.getDoctorId(), record.getStatus());
    }
}
