package unnamed;

/**
 * Writes the intake records of a saved medicine.
 */
public final class MedicineSaver {

    /**
     * Rebuilds the medicine's intake records from today on from its reminder times. For a new
     * medicine nothing is there yet, so its records are simply written.
     */
    public static void saveDraft(IntakeRecordDao intakeRecordDao, Medicine medicine, boolean isEdit) {
        intakeRecordDao.updateIntakes(medicine, null, true);
    }
}
