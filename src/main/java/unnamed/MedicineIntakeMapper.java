package unnamed;

import java.util.List;

public final class MedicineIntakeMapper implements Function {
    private final List list;

    public MedicineIntakeMapper(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        // Fills the reminder ids of the captured medicines and returns that list.
        return MedicineRepository.attachReminderIds(list, (List) obj);
    }
}
