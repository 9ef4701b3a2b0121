package unnamed;

/**
 * A medicine file whose description is being edited; MedicineFileRepository.update writes it.
 */
public class EditableMedicineFile extends MedicineFile {
    public EditableMedicineFile(MedicineFile file) {
        super(file);
    }

    public void setDescription(String content) {
        this.content = content;
    }
}
