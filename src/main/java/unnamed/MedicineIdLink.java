package unnamed;

/**
 * A (medicineId, value) pair read from a table linked to Medicine.
 */
public final class MedicineIdLink {
    public final long medicineId;
    public final long value;

    public MedicineIdLink(long value, long medicineId) {
        this.medicineId = medicineId;
        this.value = value;
    }

    public long getMedicineId() {
        return medicineId;
    }

    public long getValue() {
        return value;
    }
}
