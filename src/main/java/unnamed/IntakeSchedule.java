package unnamed;

import android.database.Cursor;

/**
 * One row of Meal: a named meal at a time of day (time = milliseconds from midnight, as
 * MealDao.createMeal stores it) with its notification switch (1 on, 0 off).
 */
public class IntakeSchedule {
    public long id;
    public String name;
    public long time;
    public int notificationType;

    /**
     * Reads the cursor's current row.
     */
    public IntakeSchedule(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        time = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
        notificationType = cursor.getInt(cursor.getColumnIndexOrThrow("notificationStatus"));
    }

    public IntakeSchedule(IntakeSchedule other) {
        id = other.id;
        name = other.name;
        time = other.time;
        notificationType = other.notificationType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public int getHour() {
        return (int) (time / 3_600_000);
    }

    public int getMinute() {
        return (int) (time % 3_600_000 / 60_000);
    }

    public int getNotificationType() {
        return notificationType;
    }

    // The meal editor's and the medicine info's names: the notification switch (1 on, 0 off)
    // and the meal's name.
    public int getNotify() {
        return notificationType;
    }

    public int getStatus() {
        return notificationType;
    }

    public String getDescription() {
        return name;
    }

    // Names the editor's meal list uses.
    public String getFoodName() {
        return getName();
    }

    public long getTimeMillis() {
        return getTime();
    }

    /**
     * Meals are listed in the order of their time of day.
     */
    public long getOrder() {
        return getTime();
    }
}
