package unnamed;

/**
 * The doctors the editor's summary screen names (the doctor store under its name there).
 */
public class AppointmentRepository extends DoctorRepository {

    public AppointmentRepository(Database database) {
        super(database);
    }

    @Override
    public Doctor getDoctorById(long id) {
        return new Doctor(super.getDoctorById(id));
    }
}
