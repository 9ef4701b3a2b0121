/*
 * Wraps a Medicine as a changeable copy. The constructor passes the given medicine's values to the
 * Medicine constructor, and each setter then overwrites one inherited field directly. Several
 * setters write fields whose names differ from their own.
 */
package unnamed;

import velbetra.pillstime.Models.Constants.MedicineUnit;

import org.joda.time.DateTime;

/**
 * Editable intake - a copy of a medicine whose fields can be modified.
 */

public class EditableIntake extends Medicine {

    public EditableIntake(Medicine medicine) {
        super(medicine.getId(), medicine.getName(), medicine.getPhotoPath(), medicine.getUnit(), medicine.getColor(), medicine.getPurpose(), medicine.getAmount(),
                medicine.getInitialIntakeTime(), medicine.getFinishIntakeTime(), medicine.isEndless(), medicine.getTimeDependency(), medicine.getPeriodicity(),
                medicine.getPillsDue(), medicine.getSkippedDaysCount(), medicine.getTakingDaysCount(), medicine.getNotificationType(), medicine.isPaused(),
                medicine.isComplete(), medicine.getDoctorId(), medicine.getIntakeIds(), medicine.getExtraIds(), medicine.getReminderIds());
    }

    public void setTitle(String title) {
        name = title;
    }

    public void setDescription(String description) {
        // Stores the text in photoPath.
        photoPath = description;
    }

    public void setNote(String note) {
        purpose = note;
    }

    public void setFrequency(int frequency) {
        // Writes skippedDaysCount.
        skippedDaysCount = frequency;
    }

    public void setDuration(int duration) {
        // Writes periodicity.
        periodicity = duration;
    }

    public void setCount(int count) {
        // Writes color.
        color = count;
    }

    public void setUnit(MedicineUnit unit) {
        this.unit = unit;
    }

    public void setTimestamp(long timestamp) {
        // Writes pillsDue.
        pillsDue = timestamp;
    }

    public void setQuantity(int quantity) {
        // Writes takingDaysCount.
        takingDaysCount = quantity;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setInterval(int interval) {
        // Writes timeDependency.
        timeDependency = interval;
    }

    public void setStartTime(DateTime time) {
        // Cuts the time back to midnight in the DateTime's own zone before storing millis, so
        // 14:30 and 08:00 on the same day store the same value.
        initialIntakeTime = time.withTimeAtStartOfDay().getMillis();
    }

    public void setEndTime(DateTime time) {
        // Uses the same cut as setStartTime, so the end is stored as the start of its day.
        finishIntakeTime = time.withTimeAtStartOfDay().getMillis();
    }

    public void setEndless(boolean endless) {
        isEndless = endless;
    }

    public void setPriority(int priority) {
        // Writes notificationType.
        notificationType = priority;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }
}
