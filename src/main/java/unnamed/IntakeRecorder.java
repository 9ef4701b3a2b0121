package unnamed;

/**
 * Writes the intake records that follow from a medicine's intake times.
 */
public final class IntakeRecorder {

    /**
     * When editing, the future records are rebuilt; otherwise the records are added.
     */
    public static void record(IntakeRecordDao intakeRecordDao, Medicine medicine, boolean editing) {
        if (editing) {
            intakeRecordDao.updateIntakes(medicine, null, true);
        } else {
            intakeRecordDao.addIntakes(medicine, null, false);
        }
    }
}
