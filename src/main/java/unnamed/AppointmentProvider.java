package unnamed;

/**
 * Source of appointments; the editor's summary screen takes one but reads nothing from it.
 */
public interface AppointmentProvider {
}
