package unnamed;

/**
 * A stored doctor as the reception editor reads it.
 */
public class Doctor extends DoctorRecord {

    public Doctor(DoctorRecord record) {
        super(record.getId(), record.getName(), record.getSpecialization(), record.getImageId(), record.getInformation());
    }

    public int getImageIndex() {
        return getImageId();
    }
}
