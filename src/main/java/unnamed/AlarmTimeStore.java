package unnamed;

import android.content.SharedPreferences;

import org.joda.time.DateTime;

/**
 * Keeps the times the next meal and reception alarms were set for. The receivers and the daily job
 * read them back as the last refresh: a time already past means the alarm was lost and its
 * schedule is rebuilt. A kind nothing has stored reads as 0, so it is always rebuilt.
 */
public final class AlarmTimeStore {
    private static final String MEDICINE_ALARM_TIME = "MEDICINE_ALARM_TIME";
    private static final String MEAL_ALARM_TIME = "MEAL_ALARM_TIME";
    private static final String RECEPTION_ALARM_TIME = "RECEPTION_ALARM_TIME";

    public final SharedPreferences preferences;

    public AlarmTimeStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public DateTime getMealAlarmTime() {
        return new DateTime(preferences.getLong(MEAL_ALARM_TIME, 0L));
    }

    public void setMealAlarmTime(DateTime time) {
        preferences.edit().putLong(MEAL_ALARM_TIME, time.getMillis()).apply();
    }

    public DateTime getReceptionAlarmTime() {
        return new DateTime(preferences.getLong(RECEPTION_ALARM_TIME, 0L));
    }

    public void setReceptionAlarmTime(DateTime time) {
        preferences.edit().putLong(RECEPTION_ALARM_TIME, time.getMillis()).apply();
    }

    public DateTime getLastMedicineRefresh() {
        return new DateTime(preferences.getLong(MEDICINE_ALARM_TIME, 0L));
    }

    public DateTime getLastMealRefresh() {
        return getMealAlarmTime();
    }

    public DateTime getLastReceptionRefresh() {
        return getReceptionAlarmTime();
    }
}
