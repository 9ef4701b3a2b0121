/*
 * Has two paths that share one class, and each constructor fills only the fields its own path
 * uses. getItems reads a day's intake records, narrows their medicine ids to the medicineId
 * filter, loads those medicines and pairs each record with its medicine through buildItems.
 * scheduleMedicine collects meal ids, computes trigger times, wipes the intake's old records and
 * writes new ones, then saves the intake. getItems, hasFutureIntakes and scheduleMedicine end in a
 * NullPointerException on an instance built by the other constructor, because the fields they need
 * are null there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Builds the timetable items of a day (first constructor), and builds trigger times for an intake
 * and stores them (second constructor). startHour and hourOffset affect only schedule type 4.
 */
public final class ScheduleBuilder {

    public MedicineRepository itemRepository;
    public IntakeRecordDao intakeScheduler;
    public ItemFactory itemFactory;
    // -1 means items of all medicines are built
    public long medicineId = -1;

    public ScheduleBuilder(MedicineRepository itemRepository, IntakeRecordDao intakeScheduler, ItemFactory itemFactory){
        this.itemRepository = itemRepository;
        this.intakeScheduler = intakeScheduler;
        this.itemFactory = itemFactory;
    }

    public void setMedicineId(long medicineId) {
        this.medicineId = medicineId;
    }

    /**
     * Records arrive ordered and buildItems keeps that order. Ids are deduplicated with a linear
     * contains check, so each medicine is requested once; with filter 5 and records for medicines
     * 5, 7 and 5, the list is [5].
     */
    public List<MedicineIntakeItem> getItems(DateTime time) {
        List<IntakeRecord> intakes = intakeScheduler.getIntakesOfDayOrdered(time);
        List<Long> medicineIds = new ArrayList<>();
        for (int i = 0; i < intakes.size(); ++i) {
            if (!medicineIds.contains(intakes.get(i).getMedicineId()) && (intakes.get(i).getMedicineId() == medicineId || medicineId == -1)) {
                medicineIds.add(intakes.get(i).getMedicineId());
            }
        }
        // The raw cast lets the List<Long> pass as whatever Collection type getMedicinesByIds
        // declares.
        List<Medicine> medicines = itemRepository.getMedicinesByIds((Collection) medicineIds);
        return buildItems(intakes, medicines);
    }

    /**
     * Records whose medicine wasn't loaded, because the filter left it out, or whose medicine is
     * paused are skipped; this is how the medicineId filter reaches the result.
     */
    public final List<MedicineIntakeItem> buildItems(List<IntakeRecord> intakes, List<Medicine> medicines) {
        List<MedicineIntakeItem> items = new ArrayList<>();
        for(IntakeRecord intake : intakes){
            Medicine medicine = findMedicine(medicines, intake.getMedicineId());
            if(medicine != null && !medicine.isPaused())
                items.add(itemFactory.createIntakeItem(medicine, intake));
        }

        return items;
    }

    /**
     * Linear search by id; returns null when no medicine matches.
     */
    public final Medicine findMedicine(List<Medicine> medicines, long id) {
        for(Medicine medicine : medicines)
            if(medicine.getId() == id) return medicine;

        return null;
    }

    public boolean hasFutureIntakes() {
        return intakeScheduler.hasFutureIntakes();
    }

    public MedicineIntakeDao scheduleStorage;
    public MealDao notificationStorage;
    public MedicineRepository medicineStorage;
    /**
     * First trigger hour for schedule type 4, changed through setStartHour.
     */
    public int startHour = 9;
    public int hourOffset = 0;

    public ScheduleBuilder(MedicineRepository medicineStorage, MedicineIntakeDao scheduleStorage, MealDao notificationStorage) {
        this.medicineStorage = medicineStorage;
        this.scheduleStorage = scheduleStorage;
        this.notificationStorage = notificationStorage;
    }

    /**
     * amount sets how many trigger times and records are written; medicineIds repeats the intake's
     * id once per record, so amount 3 gives [id, id, id].
     */
    public void scheduleMedicine(EditableIntake intake, int scheduleType, int reminderOffset, int amount) {
        long medicineId = intake.getId();
        ArrayList<Long> medicineIds = new ArrayList<>();
        for (int i = 0; i < amount; ++i) {
            medicineIds.add(medicineId);
        }

        ArrayList<Long> reminderIds = new ArrayList<>();
        // Checks the intake's current schedule type, not the scheduleType argument. The meal ids
        // are read before clearIntakes runs.
        if (intake.getPeriodicity() == 2 || intake.getPeriodicity() == 1 || intake.getPeriodicity() == 0) {
            for (IntakeTime s : this.scheduleStorage.findByIds(intake.getIntakeIds())) {
                reminderIds.add(s.getMealId());
            }
        }
        // Meal-based types look up meals through reminderIds, so this must run while those ids
        // still describe the old records.
        List<Long> triggerTimes = this.computeTriggerTimes(scheduleType, reminderOffset, amount, reminderIds);
        // Old records are removed before insertIntakes writes the new ones; the intake then stores
        // scheduleType as its duration and reminderOffset as its timestamp, and is saved last.
        this.medicineStorage.clearIntakes(intake);
        intake.setDuration(scheduleType);
        intake.setTimestamp((long) reminderOffset);
        this.scheduleStorage.insertIntakes(intake, amount, triggerTimes, medicineIds, reminderIds);
        this.medicineStorage.saveMedicine(intake);
    }

    public void setHourOffset(int value) {
        this.hourOffset = value;
    }

    /**
     * Type 3 places times between 9:00 and 22:00 today, type 4 steps from startHour:hourOffset,
     * and any other type shifts meal times. The list can be shorter than amount.
     */
    public final List<Long> computeTriggerTimes(int scheduleType, int reminderOffset, int amount, List<Long> reminderIds) {
        ArrayList<Long> triggerTimes = new ArrayList<>();
        if (scheduleType == 3) {
            DateTime reminderTime = DateTime.now();
            int nightStart = 22;
            int nightEnd = 9;
            // More than 5 doses split the 13 hours into equal steps from 9:00: amount 6 gives 780
            // / 6 = 130 minutes, so 9:00, 11:10, 13:20, 15:30, 17:40 and 19:50, and the last time
            // falls before 22:00. Seconds and milliseconds of the current moment are kept, since
            // only the hour and minute are set.
            if (amount > 5) {
                long offset = (reminderTime.withHourOfDay(nightStart).withMinuteOfHour(0).getMillis() -
                        reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis()) / amount;
                long start = reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis();

                for (int i = 0; i < amount; ++i) {
                    triggerTimes.add(i * offset + start);
                }
            } else if (amount == 1) {
                triggerTimes.add(reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis());
            } else if (amount == 2) {
                triggerTimes.add(reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(nightStart).withMinuteOfHour(0).getMillis());
            } else if (amount == 3) {
                triggerTimes.add(reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(16).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(nightStart).withMinuteOfHour(0).getMillis());
            } else if (amount == 4) {
                triggerTimes.add(reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(14).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(18).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(nightStart).withMinuteOfHour(0).getMillis());
            } else if (amount == 5) {
                triggerTimes.add(reminderTime.withHourOfDay(nightEnd).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(12).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(15).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(19).withMinuteOfHour(0).getMillis());
                triggerTimes.add(reminderTime.withHourOfDay(nightStart).withMinuteOfHour(0).getMillis());
            }
        } else if (scheduleType == 4) {
            // hourOffset is used as the minute of the first time, and Joda throws for values
            // outside 0 to 59. Seconds are zeroed, but the current milliseconds remain. With
            // startHour 9, hourOffset 30, reminderOffset 120 and amount 3, the times are 9:30,
            // 11:30 and 13:30; steps past midnight roll into the next day.
            DateTime reminderTime = DateTime.now().withHourOfDay(this.startHour)
                    .withMinuteOfHour(this.hourOffset).withSecondOfMinute(0);
            for (int i = 0; i < amount; ++i) {
                triggerTimes.add(reminderTime.getMillis());
                reminderTime = reminderTime.plusMinutes(reminderOffset);
            }
        } else {
            // Meals are fetched by the meal ids taken from the old records, and each meal time is
            // shifted by reminderOffset minutes. The loop stops at whichever is smaller, amount or
            // the meal count, so an empty reminderIds list yields no times.
            List<IntakeSchedule> meals = this.notificationStorage.getMealsByIds(reminderIds);
            for (int i = 0; i < amount && meals.size() > i; ++i) {
                triggerTimes.add(new DateTime(meals.get(i).getTime())
                        .plusMinutes(reminderOffset).getMillis());
            }
        }
        return triggerTimes;
    }

    public void setStartHour(int value) {
        this.startHour = value;
    }
}
