package unnamed;

/**
 * The medicine whose dates the date picker changes.
 */
public class EditableMedicine extends EditableIntake {

    public EditableMedicine(Medicine medicine) {
        super(medicine);
    }

    public int getIntervalDays() {
        return getTimeDependency();
    }
}
