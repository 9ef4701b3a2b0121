/*
 * Builds and posts notifications for medicine intakes, doctor receptions and meals. It also keeps
 * one pending alarm each for receptions and meals, both sent as broadcasts to NotificationReceiver
 * under request codes 2 and 1. Every return path of notifyReception and notifyMeal reschedules its
 * own alarm, so each alarm that fires sets up the next one; notifyMedicine instead ends every path
 * with resetNotificationState. Before scheduling, the old broadcast is cancelled and the new
 * target time is written to AlarmTimeStore. That stored time is read back on the next run to log a
 * missed alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.Activities.MainActivity;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.Medication.MedicationActivity;
import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime._logic.Reception.ReceptionActivity;

import org.joda.time.DateTime;

public final class NotificationScheduler {

    public IntakeRecordDao intakeRepository;
    public MedicineRepository medicineRepository;
    public ReceptionRepository receptionRepository;
    public MealDao mealRepository;
    public AlarmTimeStore alarmTimeStore;
    public NotificationSettings notificationSettings;
    public DoctorRepository doctorRepository;

    /**
     * Set on each cancelAlarm call. The scheduling methods use their own local AlarmManager
     * instead.
     */
    public AlarmManager alarmManager;
    /**
     * Draws the generated medicine icon from the unit value and the medicine color.
     */
    public IconLoader2 iconLoader;

    /**
     * The context is used only to build the icon loader; all the other collaborators are stored as
     * given.
     */
    public NotificationScheduler(Context context, IntakeRecordDao intakeRepository, AlarmTimeStore alarmTimeStore, MedicineRepository medicineRepository, MealDao mealRepository, ReceptionRepository receptionRepository, DoctorRepository doctorRepository, NotificationSettings notificationSettings) {
        this.iconLoader = new IconLoader2(context);

        this.intakeRepository = intakeRepository;
        this.alarmTimeStore = alarmTimeStore;
        this.medicineRepository = medicineRepository;
        this.mealRepository = mealRepository;
        this.receptionRepository = receptionRepository;
        this.doctorRepository = doctorRepository;
        this.notificationSettings = notificationSettings;
    }

    /**
     * Looks up the intake by id and then its medicine. The notification is skipped when the intake
     * is missing, the medicine is paused, its notification type is 0 or notifications are
     * disabled. Each of these exits still calls resetNotificationState.
     */
    public void notifyMedicine(Context context, long id, int repetitionId) {
        NotificationManager notificationManager = ContextCompat.getSystemService(context.getApplicationContext(), NotificationManager.class);

        Random random = new Random();
        IntakeRecord intakeToRemind = intakeRepository.getIntakeById(id);

        if (intakeToRemind == null) {
            resetNotificationState();
            return;
        }

        Medicine med = medicineRepository.findById(intakeToRemind.getMedicineId());

        // Notification type 0 on the medicine means reminders are off for it.
        if (med.isPaused() || med.getNotificationType() == 0 || !notificationSettings.isEnabled()) {
            resetNotificationState();
            return;
        }

        String channel = notificationSettings.createChannel(R.string.notification_channel_medicine,
                R.string.notification_channel_medicine_description, "medicine_channel_id", notificationSettings.getMedicineSound());
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channel);

        // With no photo path, or an empty one, a generated icon is drawn; otherwise the small
        // photo file is decoded as the large icon.
        if (med.getPhotoPath() == null || med.getPhotoPath().isEmpty()) {
            Bitmap bm = null;

            Drawable iconDrawable = iconLoader.loadIcon(med.getUnit().value, med.getColor());

            // Drawables without an intrinsic size are drawn on a 1x1 bitmap
            if (iconDrawable.getIntrinsicWidth() > 0 && iconDrawable.getIntrinsicHeight() > 0)
                bm = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            else
                bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bm);

            // The bounds fill the whole canvas, so the drawable is scaled onto the bitmap,
            // including the 1x1 fallback.
            iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            iconDrawable.draw(canvas);
            notificationBuilder.setLargeIcon(bm);
        } else
            notificationBuilder.setLargeIcon(BitmapFactory.decodeFile(med.getPhotoPathSmall(context)));

        notificationBuilder.setContentTitle(med.getName());
        String[] messages = context.getResources().getStringArray(R.array.injection_notifications);
        // The string array must not be empty, because Random.nextInt(0) throws.
        String randomMessage = messages[random.nextInt(messages.length)];
        notificationBuilder.setContentText((CharSequence) randomMessage);
        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setSmallIcon(R.drawable.firstaid);

        // Repetition, intake and medicine ids go to MedicationActivity when the notification is
        // tapped.
        Bundle data = new Bundle();
        data.putInt("REPETITION_ID", repetitionId);
        data.putLong("INTAKE_ID", intakeToRemind.getId());
        data.putLong("MEDICINE_ID", intakeToRemind.getMedicineId());
        Intent targetActivity = new Intent(context.getApplicationContext(), MedicationActivity.class);
        targetActivity.putExtras(data);


        // Request code 0 keeps this content intent apart from the meal and reception ones, which
        // use 1 and 2.
        notificationBuilder.setContentIntent(
                PendingIntent.
                        getActivity(context.getApplicationContext(), 0,
                                targetActivity,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        int notificationColor = notificationSettings.getMedicineColor();

        notificationBuilder.setChannelId(channel);
        notificationBuilder.setColor(notificationColor);

        // The pattern waits 0 ms, vibrates for 1000 ms, then pauses for 1000 ms.
        long[] vibratePattern = {0, 1000, 1000};

        if (notificationSettings.isVibrationEnabled()) {
            notificationBuilder.setVibrate(vibratePattern);
        } else {
            notificationBuilder.setVibrate(new long[]{-1});
        }

        Notification notificationToSet = notificationBuilder.build();


        // The notification is built every time but posted only when the medicine is complete.
        if (med.isComplete()) {
            // The intake id is cast to int and then offset by 1073741823, so it usually differs
            // from reception and meal ids, which are posted under their raw values. For example,
            // intake 5 posts as 1073741828.
            notificationManager.notify((int) intakeToRemind.getId() + 1073741823, notificationToSet);
            PillsTimeApp.getAnalytics().logEvent("received_medicine_notification", new Bundle());
        }

        resetNotificationState();
    }

    /**
     * Looks up the reception record and posts it under its own record id. On every exit it
     * reschedules the reception alarm, including when it posts nothing.
     */
    public void notifyReception(Context context, long id) {
        NotificationManager mNotificationManager = ContextCompat.getSystemService(context.getApplicationContext(), NotificationManager.class);
        NotificationRecord toRemind = receptionRepository.findById(id);

        // A missing record or disabled notifications skip posting but still reschedule the next
        // reception alarm, as a posted notification does.
        if (toRemind == null || !notificationSettings.isEnabled()) {
            scheduleReceptionAlarm(context.getApplicationContext());
            return;
        }

        // Notification type 0 on the record means it is skipped without posting.
        if (toRemind.getNotificationType() == 0) {
            scheduleReceptionAlarm(context.getApplicationContext());
            return;
        }

        String channel = notificationSettings.createChannel(R.string.notification_channel_reception,
                R.string.notification_channel_reception_description, "reception_channel_id", notificationSettings.getDoctorSound());
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context.getApplicationContext(), channel);
        Drawable d;
        Bitmap bm = null;
        String text;

        // Doctor id -1 means no doctor; a generic picture and the without-doctor text are used
        // instead of the doctor's picture and name.
        if (toRemind.getDoctorId() != -1) {
            DoctorRecord doc = doctorRepository.getDoctorById(toRemind.getDoctorId());
            d = context.getApplicationContext().getResources().getDrawable(DoctorImages.getDrawableForIndex(doc.getImageId()));
            text = doc.getName();
        } else {
            d = context.getApplicationContext().getResources().getDrawable(R.drawable.doctor_empty);
            text = context.getApplicationContext().getResources().getString(R.string.without_doctor);
        }
        // Bitmap.createBitmap needs positive sizes, so these drawables must have an intrinsic
        // size; unlike the medicine icon, there is no 1x1 fallback here.
        bm = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);

        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        mBuilder.setLargeIcon(bm);

        mBuilder.setContentTitle(text);
        mBuilder.setAutoCancel(true);

        mBuilder.setChannelId(channel);
        mBuilder.setSmallIcon(R.drawable.firstaid);

        int notificationColor = notificationSettings.getReceptionColor();

        mBuilder.setColor(notificationColor);

        long[] vibratePattern = {0, 1000, 1000};
        if (notificationSettings.isVibrationEnabled()) {
            mBuilder.setVibrate(vibratePattern);
        } else {
            mBuilder.setVibrate(new long[]{-1});
        }

        // Doctor and reception ids go to ReceptionActivity when the notification is tapped.
        Bundle extras = new Bundle();
        extras.putLong("doctorId", toRemind.getDoctorId());
        extras.putLong("receptionId", toRemind.getRecordId());

        Intent resultIntent = new Intent(context.getApplicationContext(), ReceptionActivity.class);
        resultIntent.putExtras(extras);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context.getApplicationContext(),
                        2,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        mBuilder.setContentIntent(resultPendingIntent);

        Notification toNotify = mBuilder.build();

        // The record id is cast to int and used as the notification id, so posting again for the
        // same record replaces the earlier notification.
        mNotificationManager.notify((int) toRemind.getRecordId(), toNotify);

        PillsTimeApp.getAnalytics().logEvent("received_reception_notification", new Bundle());
        scheduleReceptionAlarm(context.getApplicationContext());
    }

    /**
     * Cancels the pending reception broadcast and logs a lost notification when the last stored
     * time is more than a minute old. It then arms an exact alarm for the next reception. A stored
     * time of 0 marks "no alarm" and suppresses the lost check on the next run.
     */
    public void scheduleReceptionAlarm(Context context) {
        cancelAlarm(context.getApplicationContext(), "velbetra.intent.HANDLE_RECEPTION_NOTIFICATION", 2);

        AlarmManager alarmManager = ContextCompat.getSystemService(context.getApplicationContext(), AlarmManager.class);

        DateTime lastAlarm = alarmTimeStore.getReceptionAlarmTime();

        // Example: a stored time of 10:00 plus one minute is 10:01, which is before now at 10:02,
        // so the alarm counts as lost.
        if (lastAlarm.plusMinutes(1).getMillis() < DateTime.now().getMillis() && lastAlarm.getMillis() != 0) {
            PillsTimeApp.getAnalytics().logEvent("lost_reception_notification", new Bundle());
        }

        // The search starts at the current minute, truncated; for example, 10:15:42 becomes
        // 10:15:00.
        NotificationRecord reception = receptionRepository.getNextRecordAfter(DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0));
        // With no upcoming reception, epoch 0 is stored and no alarm is set.
        if (reception == null) {
            alarmTimeStore.setReceptionAlarmTime(new DateTime(0));
            return;
        }

        // The trigger time is getRemainingTime() minus the settings clock's now(), used directly
        // as an absolute RTC time and stored as the alarm time.
        long nextDoctorVisit = reception.getRemainingTime() - notificationSettings.getClock().now();
        alarmTimeStore.setReceptionAlarmTime(new DateTime(nextDoctorVisit));
        Intent receptionBroadcast = new Intent(context.getApplicationContext(), NotificationReceiver.class);
        receptionBroadcast.setAction("velbetra.intent.HANDLE_RECEPTION_NOTIFICATION");
        receptionBroadcast.putExtra("receptionId", reception.getRecordId());
        // Request code 2 and this action must match cancelAlarm, so the next call cancels exactly
        // this broadcast.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 2, receptionBroadcast, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // From Android M on, setExactAndAllowWhileIdle lets the alarm fire during Doze as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextDoctorVisit, pendingIntent);
        else
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextDoctorVisit, pendingIntent);
    }

    /**
     * Posts a reminder for one meal under the meal's id, opening MainActivity on tap. It schedules
     * the next meal alarm on every path.
     */
    public void notifyMeal(Context context, long id) {
        NotificationManager mNotificationManager = ContextCompat.getSystemService(context.getApplicationContext(), NotificationManager.class);
        IntakeSchedule upcomingMeal = mealRepository.getMeal(id);

        // A meal reminder with notifications disabled, for all or for this meal, is skipped, but the
        // next meal alarm is still scheduled.
        if (!notificationSettings.isEnabled()) {
            scheduleMealAlarm(context.getApplicationContext());
            return;
        }

        // Notification type 0 on the meal means it is skipped without posting.
        if (upcomingMeal.getNotificationType() == 0) {
            scheduleMealAlarm(context.getApplicationContext());
            return;
        }

        String channel = notificationSettings.createChannel(R.string.notification_channel_meal,
                R.string.notification_channel_meal_description, "meal_channel_id", notificationSettings.getMealSound());
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context.getApplicationContext(), channel);

        // The meal drawable needs an intrinsic size, since the bitmap is created from it with no
        // fallback.
        Drawable mealIcon = context.getApplicationContext().getResources().getDrawable(R.drawable.food_active);
        Bitmap bm = Bitmap.createBitmap(mealIcon.getIntrinsicWidth(), mealIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);

        mealIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        mealIcon.draw(canvas);
        mBuilder.setLargeIcon(bm);

        mBuilder.setContentTitle(upcomingMeal.getName());
        mBuilder.setAutoCancel(true);

        mBuilder.setSmallIcon(R.drawable.firstaid);

        int notificationColor = notificationSettings.getMealColor();

        mBuilder.setColor(notificationColor);

        long[] vibratePattern = {0, 1000, 1000};

        if (notificationSettings.isVibrationEnabled()) {
            mBuilder.setVibrate(vibratePattern);
        } else {
            mBuilder.setVibrate(new long[]{-1});
        }

        // Request code 1 keeps this content intent apart from the medicine and reception ones.
        Intent resultIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context.getApplicationContext(),
                        1,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

        mBuilder.setContentIntent(resultPendingIntent);

        Notification toNotify = mBuilder.build();

        mNotificationManager.notify((int) upcomingMeal.getId(), toNotify);

        PillsTimeApp.getAnalytics().logEvent("received_meal_notification", new Bundle());
        scheduleMealAlarm(context.getApplicationContext());
    }

    /**
     * Delegates to NotificationSettings.reset(); it is called at the end of every notifyMedicine
     * path.
     */
    public void resetNotificationState() {
        notificationSettings.reset();
    }

    /**
     * Cancels the meal broadcast under request code 1, logs a lost notification in the same way as
     * receptions, and arms an alarm for the next meal. When no meal is left today, the first meal
     * is used and moved one day ahead.
     */
    public void scheduleMealAlarm(Context context) {
        cancelAlarm(context.getApplicationContext(), "velbetra.intent.HANDLE_MEAL_NOTIFICATION", 1);

        AlarmManager alarmManager = ContextCompat.getSystemService(context.getApplicationContext(), AlarmManager.class);

        DateTime lastAlarm = alarmTimeStore.getMealAlarmTime();

        if (lastAlarm.plusMinutes(1).getMillis() < DateTime.now().getMillis() && lastAlarm.getMillis() != 0) {
            PillsTimeApp.getAnalytics().logEvent("lost_meal_notification", new Bundle());
        }

        IntakeSchedule meal = mealRepository.getNextMealAfter(DateTime.now().withSecondOfMinute(0).withMillisOfSecond(0));
        int day = 0;

        // No meal left today: take the first one and move it to the next day
        if (meal == null) {
            // day = 1 makes plusDays move the first meal's time onto tomorrow.
            day = 1;
            meal = mealRepository.getNextMeal();
        }

        DateTime nextMealTime;
        // When even getNextMeal finds nothing, epoch 0 is stored as the "no alarm" marker and
        // nothing is scheduled.
        if (meal == null) {
            nextMealTime = new DateTime(0);
            alarmTimeStore.setMealAlarmTime(nextMealTime);
            return;
        }

        // The meal time is stored as milliseconds of the day, so it is placed on today first.
        nextMealTime = DateTime.now().withTimeAtStartOfDay().plus(meal.getTime() - notificationSettings.getClock().now()).plusDays(day);

        // The stored time keeps its seconds; only the alarm time below is truncated to the minute.
        alarmTimeStore.setMealAlarmTime(nextMealTime);

        Intent mealAlarmIntent = new Intent(context.getApplicationContext(), NotificationReceiver.class);
        mealAlarmIntent.setAction("velbetra.intent.HANDLE_MEAL_NOTIFICATION");
        mealAlarmIntent.putExtra("mealId", meal.getId());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, mealAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Dropping seconds and milliseconds lines the alarm up with the start of the minute,
        // matching the minute-truncated meal search.
        DateTime timeForComparison = nextMealTime.withSecondOfMinute(0).withMillisOfSecond(0);

        // From Android M on, setWindow lets the system deliver the alarm anywhere within 60000 ms
        // of the start time. Older versions use set, which may be deferred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, timeForComparison.getMillis(), 60000L, pendingIntent);
        } else
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeForComparison.getMillis(), pendingIntent);
    }

    /**
     * Rebuilds a broadcast PendingIntent with the same receiver, action and request code as the
     * scheduled one. PendingIntent matching ignores extras, so this finds the armed alarm even
     * though its meal or reception id extra differs.
     */
    public final void cancelAlarm(Context context, String alarmUri, int id) {
        this.alarmManager = ContextCompat.getSystemService(context, AlarmManager.class);
        Intent alarmIntent = new Intent(context.getApplicationContext(), NotificationReceiver.class);
        alarmIntent.setAction(alarmUri);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }

}
