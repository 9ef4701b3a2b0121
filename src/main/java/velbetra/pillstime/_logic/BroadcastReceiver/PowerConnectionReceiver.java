/*
 * Refreshes medicine, meal and reception alarms when a charger is connected, each one only if its
 * last refresh time lies before the present moment. onAttachDatabase builds the data-access
 * objects and the last-run store, onInit builds the scheduler from them, and onReceive runs the
 * three checks. onInit reads fields that only onAttachDatabase sets, so it has to run after it
 * even though it is declared first.
 */
package velbetra.pillstime._logic.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.joda.time.DateTime;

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

public class PowerConnectionReceiver extends BaseReceiver {

    public MedicineRepository medicineDao;
    public DoctorRepository alarmDao;
    public IntakeRecordDao recordDao;
    public MealDao mealDao;
    public ReceptionRepository scheduleDao;

    public NotificationSettings notifier;
    public AlarmTimeStore lastRunStore;
    public NotificationScheduler scheduler;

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
    public void onAttachDatabase(Context context, Database database) {
        medicineDao = new MedicineRepository(database);
        recordDao = new IntakeRecordDao(database);
        mealDao = new MealDao(database);
        scheduleDao = new ReceptionRepository(database);
        alarmDao = new DoctorRepository(database);
        lastRunStore = new AlarmTimeStore(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is tested with equalsIgnoreCase, so any casing of the power-connected action
        // matches. Every other broadcast still gets the parent's handling first.
        super.onReceive(context, intent);
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)) {
            // Unlike the job service, this compares with the unrounded current time. A refresh
            // stamped even a millisecond ago counts as stale, and only a stamp in the future skips
            // the refresh.
            if (lastRunStore.getLastMedicineRefresh().getMillis() < DateTime.now().getMillis()) {
                scheduler.resetNotificationState();
            }

            if (lastRunStore.getLastMealRefresh().getMillis() < DateTime.now().getMillis()) {
                scheduler.scheduleMealAlarm(context);
            }

            if (lastRunStore.getLastReceptionRefresh().getMillis() < DateTime.now().getMillis()) {
                scheduler.scheduleReceptionAlarm(context);
            }
        }
    }
}
