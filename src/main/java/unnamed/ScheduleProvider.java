package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A day's timetable: the medicine intakes and the receptions, ordered by time.
 */
public final class ScheduleProvider {
    public ScheduleBuilder medicineFilter;
    public ReceptionFilter receptionFilter;

    public ScheduleProvider(ScheduleBuilder medicineFilter, ReceptionFilter receptionFilter) {
        this.medicineFilter = medicineFilter;
        this.receptionFilter = receptionFilter;
    }

    public List<FixedIndex> getItems(DateTime date) {
        List<FixedIndex> items = new ArrayList<>();
        items.addAll(medicineFilter.getItems(date));
        items.addAll(receptionFilter.getItems(date));
        // Stable, so intakes at the same time keep the builder's order.
        Collections.sort(items, (o1, o2) -> Long.compare(getTime(o1), getTime(o2)));
        return items;
    }

    public final long getTime(FixedIndex item) {
        if (item instanceof MedicineIntakeItem) return ((MedicineIntakeItem) item).getEndTime();
        if (item instanceof ReceptionScheduleItem) return ((ReceptionScheduleItem) item).getScheduledAt();
        return 0;
    }

    /**
     * True while any intake lies ahead, so the list is shown even for an empty day.
     */
    public boolean hasItems() {
        return medicineFilter.hasFutureIntakes();
    }
}
