/*
 * Handles the app's notification intents. Three refresh actions rebuild medicine, meal and
 * reception scheduling, and three handle actions act on a single medicine, meal or reception
 * notification. onAttachDatabase builds the data-access objects and last-run store, and onInit
 * wraps them in one NotificationScheduler. onReceive dispatches on the action string to small
 * methods that each delegate to that scheduler, passing a context localized to the app language
 * where a handler needs one. createChannel is a standalone static helper for registering a
 * high-importance notification channel.
 */
package velbetra.pillstime._logic.BroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import velbetra.pillstime._logic.PillsTimeApp;

import unnamed.AlarmTimeStore;
import unnamed.Database;
import unnamed.BaseReceiver;
import unnamed.IntakeRecordDao;
import unnamed.Logger;
import unnamed.MealDao;
import unnamed.MedicineRepository;
import unnamed.NotificationScheduler;
import unnamed.NotificationSettings;
import unnamed.ReceptionRepository;
import unnamed.DoctorRepository;

public class NotificationReceiver extends BaseReceiver {

	public IntakeRecordDao recordDao;
	public MealDao mealDao;
	public ReceptionRepository scheduleDao;
	public MedicineRepository medicineDao;
    public DoctorRepository alarmDao;

    public AlarmTimeStore lastRunStore;
	public NotificationSettings notifier;
    public NotificationScheduler scheduler;

    /**
     * Only the three refresh actions are in this filter. The handle actions are matched in
     * onReceive but are not part of it, so a receiver registered with this filter alone gets only
     * refreshes.
     */
    public static final IntentFilter actionFilter = new IntentFilter();
    static {
        actionFilter.addAction("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION");
		actionFilter.addAction("velbetra.intent.REFRESH_MEAL_NOTIFICATION");
        actionFilter.addAction("velbetra.intent.REFRESH_RECEPTION_NOTIFICATION");
    }

	@Override
	public void onAttachDatabase(Context context, Database database) {
		recordDao = new IntakeRecordDao(database);
        medicineDao = new MedicineRepository(database);
		lastRunStore = new AlarmTimeStore(PreferenceManager.getDefaultSharedPreferences(context));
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
	public void onReceive(Context ctx, Intent intent) {
		// Runs before the dispatch so that the scheduler, assigned only in onInit, exists when the
		// handlers below use it.
		super.onReceive(ctx, intent);

		// Handlers that build user-visible content get this language-localized context;
		// refreshMedicine takes none.
		Context ctw = PillsTimeApp.createLocalizedContext(ctx, PillsTimeApp.getLanguage2());

        String action = intent.getAction();
        if (action.contentEquals("velbetra.intent.REFRESH_MEDICINE_NOTIFICATION")) {
            refreshMedicine();
        }
        else if (action.contentEquals("velbetra.intent.HANDLE_MEDICINE_NOTIFICATION")) {
            // Missing extras default to -1, which the handlers treat as absent.
            long recordId = intent.getLongExtra("recordId", -1);
            int notificationId = intent.getIntExtra("notificationId", -1);
            int duplicateId = intent.getIntExtra("duplicateId", -1);
            int repetitionId = intent.getIntExtra("repetitionId", -1);
            handleMedicine(ctw, recordId, notificationId, duplicateId, repetitionId);
        }
        else if (action.contentEquals("velbetra.intent.REFRESH_MEAL_NOTIFICATION")) {
            refreshMeals(ctw);
        }
        else if (action.contentEquals("velbetra.intent.HANDLE_MEAL_NOTIFICATION")) {
            long mealId = intent.getLongExtra("mealId", -1);
            handleMeal(ctw, mealId);
        }
        else if (action.contentEquals("velbetra.intent.REFRESH_RECEPTION_NOTIFICATION")) {
            refreshReceptions(ctw);
        }
        else if (action.contentEquals("velbetra.intent.HANDLE_RECEPTION_NOTIFICATION")) {
            long receptionId = intent.getLongExtra("receptionId", -1);
            handleReception(ctw, receptionId);
        }
	}

    public final void refreshMedicine() {
        scheduler.resetNotificationState();
    }

    /**
     * The shown notification is cancelled first whenever an id is present, even when the record id
     * is missing. Only a valid record id then goes on to the scheduler, together with its
     * repetition id. For example, notificationId 7 with recordId -1 just removes notification 7.
     */
    public final void handleMedicine(Context ctx, long recordId, int notificationId, int duplicateId, int repetitionId) {
        Logger.tag("PT_APP/NOTIFICATION")
                .logInfo("Notification(recordId = %s, notificationId = %s, duplicateId = %s, repetitionId = %s)  is received",
                        recordId, notificationId, duplicateId, repetitionId);

        if (notificationId != -1) {
            notifier.cancel(notificationId);
        }

        if (recordId == -1) {
            return;
        }
        scheduler.notifyMedicine(ctx, recordId, repetitionId);
    }

    public final void refreshMeals(Context ctx) {
        scheduler.scheduleMealAlarm(ctx);
    }

    public final void handleMeal(Context ctx, long mealId) {
        if (mealId == -1) {
            return;
        }
        scheduler.notifyMeal(ctx, mealId);
    }

    public final void refreshReceptions(Context ctx) {
        scheduler.scheduleReceptionAlarm(ctx);
    }

    public final void handleReception(Context ctx, long receptionId) {
        if (receptionId == -1) {
            return;
        }
        scheduler.notifyReception(ctx, receptionId);
    }

    /**
     * Registers a channel with high importance, so its notifications can alert with sound and
     * vibration. The sound uses notification usage and the sonification content type, with the
     * notification stream as its legacy type. NotificationChannel exists only from API 26 on, so
     * callers have to run on that level or newer. Creating a channel whose id already exists
     * updates its name and description rather than adding a second one.
     */
    public static void createChannel(Context ctx, String id, String name, String description, boolean vibration, Uri sound) {
        NotificationManager manager = ContextCompat.getSystemService(ctx, NotificationManager.class);
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
        notificationChannel.setDescription(description);
        notificationChannel.enableVibration(vibration);
        notificationChannel.setSound(sound, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .build());

        manager.createNotificationChannel(notificationChannel);
    }
}
