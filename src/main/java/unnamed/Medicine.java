/*
 * Holds one medicine's schedule and display settings. It is built from a cursor row or from
 * explicit values, and a no-argument draft is used for a new medicine. Each constructor gives the
 * three id lists fresh ArrayLists. The getters hand out those same lists, so a caller that adds to
 * them changes the medicine. Several getters have a second name that returns the same field, so
 * the editor screens and the repository read one set of values.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.Models.Constants.MedicineUnit;

import org.joda.time.DateTime;

/**
 * One row of the Medicine table, with the ids of its linked rows: intakeIds (MedicineIntakeRecord
 * ids), reminderIds (MedicineIntake ids, the daily reminder times) and extraIds (the
 * MedicineIntakeDates values: dates, or week days for the week-day schedule).
 */
public class Medicine implements DoseRecord {
    public long id;
    public String name;
    public String photoPath;
    public MedicineUnit unit;
    public int color;
    public String purpose;
    public float amount;
    public long initialIntakeTime;
    public long finishIntakeTime;
    public boolean isEndless;
    public int timeDependency;
    public int periodicity;
    /** Minutes between the meal and the intake (column timeDependencyValue). */
    public long pillsDue;
    public int skippedDaysCount;
    public int takingDaysCount;
    public int notificationType;
    public boolean isPaused;
    public boolean isComplete;
    public long doctorId;
    public List<Long> intakeIds;
    public List<Long> extraIds;
    public List<Long> reminderIds;

    /**
     * The draft a new medicine starts from: one pill, daily from today for a week, at fixed
     * times (not tied to meals), default notifications, no doctor.
     */
    public Medicine() {
        // Start and finish are both local midnights six days apart, so the course covers seven
        // calendar days inclusive; created on a Monday, it ends the following Sunday. The photo
        // path is null, so hasPhotoPath is false, and periodicity 3 makes IntakeSchemePresenter
        // clear the times when meals are chosen.
        this(-1, "", null, MedicineUnit.PILL, 0, "", 1f,
                DateTime.now().withTimeAtStartOfDay().getMillis(),
                DateTime.now().withTimeAtStartOfDay().plusDays(6).getMillis(),
                false, 1, 3, 0, 0, 1, 1, false, false, -1,
                new ArrayList<Long>(), new ArrayList<Long>(), new ArrayList<Long>());
    }

    public Medicine(long id, String name, String photoPath, MedicineUnit unit, int color, String purpose,
                    float amount, long initialIntakeTime, long finishIntakeTime, boolean isEndless,
                    int timeDependency, int periodicity, long pillsDue, int skippedDaysCount,
                    int takingDaysCount, int notificationType, boolean isPaused, boolean isComplete,
                    long doctorId, List<Long> intakeIds, List<Long> extraIds, List<Long> reminderIds) {
        this.id = id;
        this.name = name;
        this.photoPath = photoPath;
        this.unit = unit;
        this.color = color;
        this.purpose = purpose;
        this.amount = amount;
        this.initialIntakeTime = initialIntakeTime;
        this.finishIntakeTime = finishIntakeTime;
        this.isEndless = isEndless;
        this.timeDependency = timeDependency;
        this.periodicity = periodicity;
        this.pillsDue = pillsDue;
        this.skippedDaysCount = skippedDaysCount;
        this.takingDaysCount = takingDaysCount;
        this.notificationType = notificationType;
        this.isPaused = isPaused;
        this.isComplete = isComplete;
        this.doctorId = doctorId;
        // Copies each list so the object never shares them with the caller; a null list throws
        // NullPointerException here.
        this.intakeIds = new ArrayList<>(intakeIds);
        this.extraIds = new ArrayList<>(extraIds);
        this.reminderIds = new ArrayList<>(reminderIds);
    }

    /**
     * Reads the cursor's current row; the linked id lists start empty and are filled by the
     * repository's attach queries.
     */
    public Medicine(Cursor cursor) {
        // Each getColumnIndexOrThrow throws IllegalArgumentException when the query lacks that
        // column, so the cursor must select all of them.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        photoPath = cursor.getString(cursor.getColumnIndexOrThrow("photoPath"));
        // The stored integer is the MedicineUnit ordinal. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException, and reordering the enum changes what stored rows mean.
        unit = MedicineUnit.values()[cursor.getInt(cursor.getColumnIndexOrThrow("unit"))];
        color = cursor.getInt(cursor.getColumnIndexOrThrow("unitColor"));
        purpose = cursor.getString(cursor.getColumnIndexOrThrow("purpose"));
        amount = cursor.getFloat(cursor.getColumnIndexOrThrow("amount"));
        initialIntakeTime = cursor.getLong(cursor.getColumnIndexOrThrow("initialIntakeTime"));
        finishIntakeTime = cursor.getLong(cursor.getColumnIndexOrThrow("finishIntakeTime"));
        // Flags are stored as integers: only 1 reads as true, and any other value reads as false.
        isEndless = cursor.getInt(cursor.getColumnIndexOrThrow("isEndlessIntake")) == 1;
        timeDependency = cursor.getInt(cursor.getColumnIndexOrThrow("timeDependency"));
        periodicity = cursor.getInt(cursor.getColumnIndexOrThrow("periodicity"));
        pillsDue = cursor.getLong(cursor.getColumnIndexOrThrow("timeDependencyValue"));
        skippedDaysCount = cursor.getInt(cursor.getColumnIndexOrThrow("skippedDaysCount"));
        takingDaysCount = cursor.getInt(cursor.getColumnIndexOrThrow("takingDaysCount"));
        notificationType = cursor.getInt(cursor.getColumnIndexOrThrow("notificationType"));
        isPaused = cursor.getInt(cursor.getColumnIndexOrThrow("isPaused")) == 1;
        isComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isComplete")) == 1;
        doctorId = cursor.getLong(cursor.getColumnIndexOrThrow("doctorId"));
        intakeIds = new ArrayList<>();
        extraIds = new ArrayList<>();
        reminderIds = new ArrayList<>();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public boolean hasPhotoPath() {
        // Both null and the empty string count as no photo; ItemFactory and IntakeController rely
        // on this to fall back to the unit icon.
        return photoPath != null && !photoPath.isEmpty();
    }

    /**
     * The 256-pixel copy ActivityApplyAvatar saves next to the photo as "<name>_small.png".
     */
    public String getPhotoPathSmall(Context context) {
        // Example: photoPath /x/y/med12.png gives med12_small.png inside the app's files
        // directory, whatever folder the original was in. replace acts on every ".png" in the
        // name, and a null photoPath makes new File throw, so check hasPhotoPath first.
        String name = new File(photoPath).getName().replace(".png", "_small.png");
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }

    public MedicineUnit getUnit() {
        return unit;
    }

    public int getColor() {
        return color;
    }

    public String getPurpose() {
        return purpose;
    }

    public float getAmount() {
        return amount;
    }

    public long getInitialIntakeTime() {
        return initialIntakeTime;
    }

    public long getFinishIntakeTime() {
        return finishIntakeTime;
    }

    public DateTime getInitialDateTime() {
        // Converts in the default time zone, the same zone the draft constructor uses to find
        // midnight.
        return new DateTime(initialIntakeTime);
    }

    public DateTime getFinishDateTime() {
        return new DateTime(finishIntakeTime);
    }

    public boolean isEndless() {
        return isEndless;
    }

    public int getTimeDependency() {
        return timeDependency;
    }

    public int getPeriodicity() {
        return periodicity;
    }

    public long getPillsDue() {
        return pillsDue;
    }

    public int getSkippedDaysCount() {
        return skippedDaysCount;
    }

    public int getTakingDaysCount() {
        return takingDaysCount;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public List<Long> getIntakeIds() {
        return intakeIds;
    }

    public List<Long> getExtraIds() {
        return extraIds;
    }

    public List<Long> getReminderIds() {
        return reminderIds;
    }

    // Names the editor's screens use for the values above.
    public String getTitle() {
        return getName();
    }

    public int getInterval() {
        // getInterval, getFrequency and getQuantity read timeDependency, skippedDaysCount and
        // takingDaysCount, so changing one of those fields changes what both names return.
        return getTimeDependency();
    }

    public int getFrequency() {
        return getSkippedDaysCount();
    }

    public int getQuantity() {
        return getTakingDaysCount();
    }

    public List<Long> getParticularDates() {
        return getExtraIds();
    }

    public long getIntervalMinutes() {
        return getPillsDue();
    }
}
