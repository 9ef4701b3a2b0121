/*
 * Rebuilds the app's alarms once the device has finished booting. onAttachDatabase creates the
 * data-access objects and the last-run store and reschedules refills. onInit passes those same
 * objects to a NotificationScheduler. onReceive uses that scheduler to schedule meal alarms, reset
 * notification state and schedule reception alarms. onAttachDatabase has to run before onInit, or
 * the scheduler is built from unset fields.
 */
package velbetra.pillstime._logic.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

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

public final class BootCompletionReceiver extends BaseReceiver {

    public MedicineRepository medicineDao;
    public IntakeRecordDao recordDao;
    public MealDao mealDao;
    public ReceptionRepository scheduleDao;
    public DoctorRepository alarmDao;

    public AlarmTimeStore lastRunStore;
    public NotificationSettings notifier;
    public NotificationScheduler scheduler;

    @Override
    public void onAttachDatabase(Context context, Database database) {
        medicineDao = new MedicineRepository(database);
        recordDao = new IntakeRecordDao(database);
        mealDao = new MealDao(database);
        scheduleDao = new ReceptionRepository(database);
        alarmDao = new DoctorRepository(database);

        lastRunStore = new AlarmTimeStore(PreferenceManager.getDefaultSharedPreferences(context));
        // Refills are rescheduled here with the repository just built, before the scheduler
        // exists.
        medicineDao.rescheduleRefills(true);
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
        String action = intent.getAction();
        // The action is checked before super.onReceive, so any other broadcast returns without the
        // parent's handling and without touching the scheduler.
        if (!action.contentEquals(Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }

        // scheduler is assigned only in onInit, so this call has to lead to onInit before the
        // scheduler calls below run.
        super.onReceive(context, intent);

        scheduler.scheduleMealAlarm(context);
        scheduler.resetNotificationState();
        scheduler.scheduleReceptionAlarm(context);
    }
}
