package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The medicine store under the name the notification step uses.
 */
public class ItemRepository extends MedicineRepository {

    public ItemRepository(Database database) {
        super(database);
    }

    // The medkit's three groups (ListController): today's courses, the upcoming ones, and the
    // paused or finished ones.
    public List<DoseRecord> getOverdue() {
        return new ArrayList<>(getCurrentMedicines());
    }

    public List<DoseRecord> getDue() {
        return new ArrayList<>(getFutureMedicines());
    }

    public List<DoseRecord> getFuture() {
        return new ArrayList<>(getInactiveMedicines());
    }
}
