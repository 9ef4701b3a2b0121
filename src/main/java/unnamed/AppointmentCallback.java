package unnamed;

/**
 * Where AppointmentEditor reads and writes the reception it edits.
 */
public interface AppointmentCallback {
    NotificationRecord getAppointment(long appointmentId);

    void saveAppointment(NotificationRecord appointment);

    void updateAppointment(NotificationRecord appointment);
}
