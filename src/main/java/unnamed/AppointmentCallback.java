package unnamed;

/**
 * Where AppointmentEditor reads and writes the reception it edits.
 */
public interface AppointmentCallback {
    Appointment getAppointment(long appointmentId);

    void saveAppointment(Appointment appointment);

    void updateAppointment(Appointment appointment);
}
