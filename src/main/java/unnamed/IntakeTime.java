package unnamed;

import android.database.Cursor;

/**
 * One row of MedicineIntake: a daily reminder time of a medicine, optionally tied to a meal
 * (tiedMealId, -1 or 0 when not tied).
 */
public class IntakeTime implements DoctorItem {
    public long id;
    public long time;
    public long medicineId;
    public long mealId;

    public IntakeTime(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        medicineId = cursor.getLong(cursor.getColumnIndexOrThrow("medicineId"));
        mealId = cursor.getLong(cursor.getColumnIndexOrThrow("tiedMealId"));
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public long getMedicineId() {
        return medicineId;
    }

    public long getMealId() {
        return mealId;
    }
}
