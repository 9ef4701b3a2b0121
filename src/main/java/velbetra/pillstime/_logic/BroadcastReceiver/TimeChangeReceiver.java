/*
 * Resynchronizes after the system clock or time zone changes. It stores whether the device now
 * uses 24-hour time and then rebuilds medicine, meal and reception alarms. onAttachDatabase builds
 * the data-access objects, including the settings store that only this receiver uses. onInit wraps
 * the rest in a NotificationScheduler.
 */
package velbetra.pillstime._logic.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import unnamed.AlarmTimeStore;
import unnamed.Database;
import unnamed.BaseReceiver;
import unnamed.DoctorRepository;
import unnamed.IntakeRecordDao;
import unnamed.MealDao;
import unnamed.MedicineRepository;
import unnamed.NotificationScheduler;
import unnamed.NotificationSettings;
import unnamed.ReceptionRepository;
import unnamed.SettingsDao;

public class TimeChangeReceiver extends BaseReceiver {

    public IntakeRecordDao recordDao;
    public MealDao mealDao;
    public ReceptionRepository scheduleDao;
    public SettingsDao settingsDao;
    public MedicineRepository medicineDao;
    public DoctorRepository alarmDao;

    public AlarmTimeStore lastRunStore;
    public NotificationSettings notifier;
    public NotificationScheduler scheduler;

    @Override
    public void onAttachDatabase(Context context, Database database) {
        recordDao = new IntakeRecordDao(database);
        medicineDao = new MedicineRepository(database);
        lastRunStore = new AlarmTimeStore(PreferenceManager.getDefaultSharedPreferences(context));
        settingsDao = new SettingsDao(database);
        mealDao = new MealDao(database);
        scheduleDao = new ReceptionRepository(database);
        alarmDao = new DoctorRepository(database);
    }

    @Override
    public void onInit(Context context) {
        scheduler = new NotificationScheduler(
                context,
                recordDao,
                lastRunStore,
                medicineDao,
                mealDao,
                scheduleDao,
                alarmDao,
                notifier
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called before the action check, so every broadcast gets the parent's handling, while
        // only time and time-zone changes reach the work below.
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (!action.contentEquals(Intent.ACTION_TIME_CHANGED) &&
                !action.contentEquals(Intent.ACTION_TIMEZONE_CHANGED)) {
            return;
        }
        // is24HourFormat reflects the current system setting, which is copied into the app
        // settings on each time or zone change.
        settingsDao.setTimeFormat24h(DateFormat.is24HourFormat(context));
        // No last-run stamps are checked here, unlike the power and job paths; every change
        // rebuilds all three.
        scheduler.resetNotificationState();
        scheduler.scheduleMealAlarm(context);
        scheduler.scheduleReceptionAlarm(context);
    }
}
