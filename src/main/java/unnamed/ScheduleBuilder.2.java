package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Builds trigger times for an intake and stores them. startHour and hourOffset affect only
 * schedule type 4.
 */
public final class ScheduleBuilder {
    public MedicineIntakeDao scheduleStorage;
    public MealDao notificationStorage;
    public MedicineRepository medicineStorage;
    public int startHour = 9;
    public int hourOffset = 0;

    public ScheduleBuilder(MedicineRepository medicineStorage, MedicineIntakeDao scheduleStorage, MealDao notificationStorage) {
        this.medicineStorage = medicineStorage;
        this.scheduleStorage = scheduleStorage;
        this.notificationStorage = notificationStorage;
    }

    public void scheduleMedicine(EditableIntake intake, int scheduleType, int reminderOffset, int amount) {
        long medicineId = intake.getId();
        // One copy of the medicine id per dose.
        ArrayList<Long> medicineIds = new ArrayList<>();
        for (int i = 0; i < amount; ++i) {
            medicineIds.add(medicineId);
        }

        ArrayList<Long> reminderIds = new ArrayList<>();
        // Checks the intake's current schedule type, not the scheduleType argument. The meal ids
        // are read before deleteIntakes runs.
        if (intake.getScheduleType() == 2 || intake.getScheduleType() == 1 || intake.getScheduleType() == 0) {
            for (IntakeTime s : this.scheduleStorage.findByIds(intake.getIntakeTimeIds())) {
                reminderIds.add(s.getMealId());
            }
        }
        List<Long> triggerTimes = this.computeTriggerTimes(scheduleType, reminderOffset, amount, reminderIds);
        this.medicineStorage.deleteIntakes(intake);
        // The new type and offset are set only after the old intakes are deleted.
        intake.setScheduleType(scheduleType);
        intake.setReminderOffset((long) reminderOffset);
        this.scheduleStorage.insertIntakes(intake, amount, triggerTimes, medicineIds, reminderIds);
        this.medicineStorage.updateMedicine(intake);
    }

    public void setHourOffset(int value) {
        this.hourOffset = value;
    }

    /**
     * Type 3 spreads doses over fixed hours, type 4 repeats from a start time, and other types
     * follow meals. The list can be shorter than amount, and is empty when amount is zero or less.
     */
    public final List<Long> computeTriggerTimes(int scheduleType, int reminderOffset, int amount, List<Long> reminderIds) {
        ArrayList<Long> triggerTimes = new ArrayList<>();
        if (scheduleType == 3) {
            DateTime reminderTime = DateTime.d_3();
            int nightStart = 22;
            int nightEnd = 9;
            // Above five doses, the span between the nightEnd and nightStart times is split into
            // amount equal steps from the nightEnd one, so the nightStart time itself is never
            // used. E.g. a 13-hour span and amount 6 give steps of 130 minutes.
            if (amount > 5) {
                long offset = (reminderTime.l(nightStart).o(0).a_5() -
                        reminderTime.l(nightEnd).o(0).a_5()) / amount;
                long start = reminderTime.l(nightEnd).o(0).a_5();

                for (int i = 0; i < amount; ++i) {
                    triggerTimes.add(i * offset + start);
                }
            } else if (amount == 1) {
                // One to five doses use fixed hours. The first dose is at nightEnd, and from two
                // doses on the last is at nightStart.
                triggerTimes.add(reminderTime.l(nightEnd).o(0).a_5());
            } else if (amount == 2) {
                triggerTimes.add(reminderTime.l(nightEnd).o(0).a_5());
                triggerTimes.add(reminderTime.l(nightStart).o(0).a_5());
            } else if (amount == 3) {
                triggerTimes.add(reminderTime.l(nightEnd).o(0).a_5());
                triggerTimes.add(reminderTime.l(16).o(0).a_5());
                triggerTimes.add(reminderTime.l(nightStart).o(0).a_5());
            } else if (amount == 4) {
                triggerTimes.add(reminderTime.l(nightEnd).o(0).a_5());
                triggerTimes.add(reminderTime.l(14).o(0).a_5());
                triggerTimes.add(reminderTime.l(18).o(0).a_5());
                triggerTimes.add(reminderTime.l(nightStart).o(0).a_5());
            } else if (amount == 5) {
                triggerTimes.add(reminderTime.l(nightEnd).o(0).a_5());
                triggerTimes.add(reminderTime.l(12).o(0).a_5());
                triggerTimes.add(reminderTime.l(15).o(0).a_5());
                triggerTimes.add(reminderTime.l(19).o(0).a_5());
                triggerTimes.add(reminderTime.l(nightStart).o(0).a_5());
            }
        } else if (scheduleType == 4) {
            // Starts from startHour and hourOffset. Each later dose is derived from the previous
            // one using reminderOffset.
            DateTime reminderTime = DateTime.d_3().l(this.startHour)
                    .o(this.hourOffset).p(0);
            for (int i = 0; i < amount; ++i) {
                triggerTimes.add(reminderTime.a_5());
                reminderTime = reminderTime.f(reminderOffset);
            }
        } else {
            List<IntakeSchedule> meals = this.notificationStorage.getMealsByIds(reminderIds);
            // Stops when either the doses or the meals run out. Meals are taken in the order
            // getMealsByIds returns them.
            for (int i = 0; i < amount && meals.size() > i; ++i) {
                triggerTimes.add(new DateTime(meals.get(i).getTime())
                        .f(reminderOffset).a_5());
            }
        }
        return triggerTimes;
    }

    public void setStartHour(int value) {
        this.startHour = value;
    }
}
