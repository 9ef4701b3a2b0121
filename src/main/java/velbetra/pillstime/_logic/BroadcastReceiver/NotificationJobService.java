/*
 * Runs as a scheduled job that refreshes medicine, meal and reception alarms whose last refresh is
 * older than the current minute. Each run opens its own database through a new helper and builds
 * the data-access objects and a NotificationScheduler as locals. It does all of its work
 * synchronously inside onStartJob, reports completion and then closes the helper. onCreate runs
 * Android injection on the service before the base class is created.
 */
package velbetra.pillstime._logic.BroadcastReceiver;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.preference.PreferenceManager;

import org.joda.time.DateTime;

import dagger.android.AndroidInjection;

import unnamed.AlarmTimeStore;
import unnamed.Database;
import unnamed.DatabaseHelper;
import unnamed.DoctorRepository;
import unnamed.IntakeRecordDao;
import unnamed.MealDao;
import unnamed.MedicineRepository;
import unnamed.NotificationScheduler;
import unnamed.NotificationSettings;
import unnamed.ReceptionRepository;

public class NotificationJobService extends JobService {

	public DatabaseHelper databaseHelper;

    public NotificationSettings notifier;
	
	@Override
	public boolean onStartJob(JobParameters params) {
		databaseHelper = new DatabaseHelper(this);
		Database database = new Database(databaseHelper.getWritableDatabase());

        MedicineRepository medicineDao = new MedicineRepository(database);
		IntakeRecordDao recordDao = new IntakeRecordDao(database);
        MealDao mealDao = new MealDao(database);
        ReceptionRepository scheduleDao = new ReceptionRepository(database);
        DoctorRepository alarmDao = new DoctorRepository(database);

        AlarmTimeStore timeStore = new AlarmTimeStore(PreferenceManager.getDefaultSharedPreferences(this));
		NotificationScheduler scheduler = new NotificationScheduler(this, recordDao, timeStore, medicineDao, mealDao, scheduleDao, alarmDao, notifier);
        medicineDao.rescheduleRefills(true);

        // The cutoff is the current time with seconds and millis zeroed. At 10:15:42 it is
        // 10:15:00.000, so a refresh stamped at 10:14:59 triggers a new one and one stamped at
        // 10:15:10 does not.
        if (timeStore.getLastMedicineRefresh().getMillis() < DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).getMillis()) {
            scheduler.resetNotificationState();
        }

        if (timeStore.getLastMealRefresh().getMillis() < DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).getMillis()) {
            scheduler.scheduleMealAlarm(this);
        }

        if (timeStore.getLastReceptionRefresh().getMillis() < DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0).getMillis()) {
            scheduler.scheduleReceptionAlarm(this);
        }

        // Setting reschedule to false tells the system the work is done and needs no retry under
        // its backoff policy.
        jobFinished(params, false);
		databaseHelper.close();
		// The work has already been reported done through jobFinished above.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Returning false asks the system not to reschedule the job if it is stopped before
		// finishing.
		return false;
	}

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
