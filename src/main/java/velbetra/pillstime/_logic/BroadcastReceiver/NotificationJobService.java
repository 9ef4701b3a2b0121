package velbetra.pillstime._logic.BroadcastReceiver;

import android.app.job.JobParameters;
import android.app.job.JobService;

import org.joda.time.DateTime;

import unnamed.AlarmTimeStore;
import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.DatabaseHelper;
import unnamed.DoctorRepository;
import unnamed.IntakeRecordDao;
import unnamed.MealDao;
import unnamed.MedicineRepository;
import unnamed.NotificationScheduler;
import unnamed.NotificationSettings;
import unnamed.PreferenceProvider;
import unnamed.ReceptionRepository;

/**
 * This job reruns each scheduling step only when its stored last-refresh time is below the value
 * computed from the current time.
 */
public class NotificationJobService extends JobService {

	public DatabaseHelper databaseHelper;

    public NotificationSettings notifier;
	
	@Override
	public boolean onStartJob(JobParameters params) {
		databaseHelper = new DatabaseHelper(this);
		// The helper is opened for each job and closed at the end of onStartJob, so the
		// repositories built on it must not be used after that.
		AppComponent database = new AppComponent(databaseHelper.getWritableDatabase());

        MedicineRepository medicineDao = new MedicineRepository(database);
		IntakeRecordDao recordDao = new IntakeRecordDao(database);
        MealDao mealDao = new MealDao(database);
        ReceptionRepository scheduleDao = new ReceptionRepository(database);
        DoctorRepository alarmDao = new DoctorRepository(database);

        AlarmTimeStore timeStore = new AlarmTimeStore(PreferenceProvider.getPreferences(this));
		NotificationScheduler scheduler = new NotificationScheduler(this, recordDao, timeStore, medicineDao, mealDao, scheduleDao, alarmDao, notifier);
        medicineDao.refreshState(true);

        // Each refresh is checked separately, so one stale kind does not force the other two to be
        // rebuilt.
        if (timeStore.getLastMedicineRefresh().a_5() < DateTime.now().p(0).n(0).a_5()) {
            scheduler.resetNotificationState();
        }

        if (timeStore.getLastMealRefresh().a_5() < DateTime.now().p(0).n(0).a_5()) {
            scheduler.scheduleMealAlarm(this);
        }

        if (timeStore.getLastReceptionRefresh().a_5() < DateTime.now().p(0).n(0).a_5()) {
            scheduler.scheduleReceptionAlarm(this);
        }

        // Setting reschedule to true asks the system to run the job again under its backoff
        // policy.
        jobFinished(params, true);
		databaseHelper.close();
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		return false;
	}

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before the service
        // starts.
        AppInjector.from(this)
                .component()
                .inject(this);
        super.onCreate();
    }
}
