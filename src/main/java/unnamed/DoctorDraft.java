/*
 * A mutable copy of a doctor record. The copy constructor takes all five fields and the setters
 * change them in place. The display-name, avatar and unique-key accessors read and write the same
 * name, imageId and information fields under other names, so both sets always agree.
 */
package unnamed;

/**
 * A doctor being edited; DoctorRepository.insertDoctor/updateDoctor write it.
 */
public class DoctorDraft extends DoctorRecord {
    public DoctorDraft() {
        super();
    }

    public DoctorDraft(DoctorRecord record) {
        super(record.getId(), record.getName(), record.getSpecialization(), record.getImageId(), record.getInformation());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    // The doctor editor's names for the same fields.
    public String getDisplayName() {
        return name;
    }

    public void setDisplayName(String name) {
        this.name = name;
    }

    public int getAvatarId() {
        return imageId;
    }

    public void setAvatarId(int avatarId) {
        this.imageId = avatarId;
    }

    /**
     * Reads information, the same field setInformation writes.
     */
    public String getUniqueKey() {
        return information;
    }
}
