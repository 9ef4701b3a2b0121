/*
 * Schedule list entry for one medicine intake, tagged with the MedicineIntake item type through
 * its FixedIndex base; equality depends only on that type and the intake id, so the id-only
 * constructor builds an item that matches a full one.
 */
package unnamed;

import java.io.File;

import velbetra.pillstime.Models.Adapter.Schedule.ScheduleItemType;
import velbetra.pillstime.Models.Constants.MedicineUnit;

/**
 * 일정의 약 복용 아이템
 */
public final class MedicineIntakeItem extends FixedIndex {
    public String title;
    public File photo;
    public String note;
    public String description;
    public MedicineUnit unit;
    public int dose;
    public int count;
    public long intakeId;
    public long startTime;
    public long endTime;

    public MedicineIntakeItem(String title, File photo, String note, float progress, MedicineUnit unit, int dose, int count, String description, long intakeId, long startTime, long endTime) {
        super(ScheduleItemType.MedicineIntake.getType());
        this.title = title;
        this.photo = photo;
        this.note = note;
        this.unit = unit;
        this.dose = dose;
        this.count = count;
        this.description = description;
        this.intakeId = intakeId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public File getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    @Override
    public boolean equals(Object other) {
        // Expects other to be a non-null FixedIndex; entries of another schedule type return false
        // here, before the cast to MedicineIntakeItem.
        if (((FixedIndex) other).getIndex() != ScheduleItemType.MedicineIntake.getType()) {
            return false;
        }
        // Title, dose, times and the rest are ignored, so two items with the same intake id are
        // equal even when their details differ.
        return ((MedicineIntakeItem) other).getIntakeId() == getIntakeId();
    }

    public MedicineUnit getUnit() {
        return unit;
    }

    public int getDose() {
        return dose;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public long getIntakeId() {
        return intakeId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Only intakeId is set; the other fields keep Java defaults (null or 0), which is enough for
     * comparisons through equals.
     */
    public MedicineIntakeItem(long intakeId) {
        super(ScheduleItemType.MedicineIntake.getType());
        this.intakeId = intakeId;
    }
}
