package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

public final class ScheduleBuilder {

    public ItemRepository itemRepository;
    public IntakeScheduler intakeScheduler;
    public ItemFactory itemFactory;
    // -1 means items of all medicines are built
    public long medicineId = -1;

    public ScheduleBuilder(ItemRepository itemRepository, IntakeScheduler intakeScheduler, ItemFactory itemFactory){
        this.itemRepository = itemRepository;
        this.intakeScheduler = intakeScheduler;
        this.itemFactory = itemFactory;
    }

    public void setMedicineId(long medicineId) {
        this.medicineId = medicineId;
    }

    /**
     * Builds the day's items in the scheduler's intake order. Matching medicines are fetched in
     * one call.
     */
    public List<MedicineIntakeItem> getItems(DateTime time) {
        List<IntakeRecord> intakes = intakeScheduler.getIntakesOfDayOrdered(time);
        List<Long> medicineIds = new ArrayList<>();
        for (int i = 0; i < intakes.size(); ++i) {
            // Collects distinct ids, limited to medicineId unless that is -1. For example, intakes
            // for medicines 3, 5, 3 with -1 give [3, 5].
            if (!medicineIds.contains(intakes.get(i).getMedicineId()) && (intakes.get(i).getMedicineId() == medicineId || medicineId == -1)) {
                medicineIds.add(intakes.get(i).getMedicineId());
            }
        }
        List<Medicine> medicines = itemRepository.getMedicinesByIds((Collection) medicineIds);
        return buildItems(intakes, medicines);
    }

    public final List<MedicineIntakeItem> buildItems(List<IntakeRecord> intakes, List<Medicine> medicines) {
        List<MedicineIntakeItem> items = new ArrayList<>();
        for(IntakeRecord intake : intakes){
            Medicine medicine = findMedicine(medicines, intake.getMedicineId());
            // Intakes whose medicine wasn't fetched or is paused produce no item.
            if(medicine != null && !medicine.isPaused())
                items.add(itemFactory.createItem(medicine, intake));
        }

        return items;
    }

    /**
     * Linear search that returns null when no medicine has the id.
     */
    public final Medicine findMedicine(List<Medicine> medicines, long id) {
        for(Medicine medicine : medicines)
            if(medicine.getId() == id) return medicine;

        return null;
    }

    public boolean hasFutureIntakes() {
        return intakeScheduler.hasFutureIntakes();
    }
}
