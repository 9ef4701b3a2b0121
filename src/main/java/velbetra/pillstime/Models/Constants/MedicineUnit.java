package velbetra.pillstime.Models.Constants;

/**
 * Dosage form of a medicine. value is the number stored in the unit columns and the index into
 * R.array.medicine_units and MedicineFormLabels, so it equals the ordinal.
 */
public enum MedicineUnit {
    PILL(0), SHOTS(1), CAPSULE(2), SPRAY(3), DROPS(4), INHALER(5), SOLUTION(6), POWDER(7),
    SPOON(8), HERBS(9), AMPOULE(10), PATCH(11), PILLS(12), GEL(13), SUPPOSITORY(14);

    public final int value;

    MedicineUnit(int value) {
        this.value = value;
    }
}
