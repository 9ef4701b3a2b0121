/*
 * Puts SettingsPreferences and AlarmScheduler behind NotificationSettings. Getters and toggles
 * read and flip the stored flags, colours come from resources, and channel ids encode the sound
 * and vibration settings. Changing the remind-before time re-runs reset(), so the medicine alarms
 * follow the new lead.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Duration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import velbetra.pillstime.R;
import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.PillsTimeApp;

/**
 * The notification settings the receivers and screens share. reset() sets one HANDLE_MEDICINE alarm
 * per next intake (as IntakeRecordDao.getNextIntakes gives them), the remind-before time ahead of
 * the intake, and cancels the medicine alarms set before.
 */
public class NotificationService implements NotificationSettings {

    /**
     * This action string is shared by every medicine alarm; reset cancels by it, so all alarms
     * with this action are dropped together.
     */
    public static final String HANDLE_MEDICINE = "velbetra.intent.HANDLE_MEDICINE_NOTIFICATION";

    public final Context context;
    public final AlarmScheduler alarmScheduler;
    public final SettingsPreferences settings;

    public NotificationService(Context context, AlarmScheduler alarmScheduler, SettingsPreferences settings) {
        // Only the application context is kept, so an activity passed in is not retained.
        this.context = context.getApplicationContext();
        this.alarmScheduler = alarmScheduler;
        this.settings = settings;
    }

    @Override
    public boolean isEnabled() {
        return settings.isNotificationEnabled();
    }

    @Override
    public boolean isVibrationEnabled() {
        return settings.isVibrationEnabled();
    }

    @Override
    public int getMedicineColor() {
        return ContextCompat.getColor(context, R.color.notification_medicine);
    }

    @Override
    public int getMealColor() {
        return ContextCompat.getColor(context, R.color.notification_meal);
    }

    @Override
    public int getReceptionColor() {
        return ContextCompat.getColor(context, R.color.notification_reception);
    }

    @Override
    public Clock getClock() {
        // Returns the offset between Joda's current time and the system time. It is zero unless
        // Joda's time source has been changed.
        return () -> DateTimeUtils.currentTimeMillis() - System.currentTimeMillis();
    }

    @Override
    public String createChannel(int name, int description, String channelId, Uri sound) {
        // The id gets a hex hash of sound and vibration, so changing either gives a new channel
        // instead of reusing one whose settings are fixed. For example, "meds" becomes "meds_"
        // followed by the hex of Objects.hash(sound, flag).
        String id = channelId + "_" + Integer.toHexString(Objects.hash(sound, isVibrationEnabled()));
        alarmScheduler.createChannel(name, description, id, isVibrationEnabled(), sound);
        return id;
    }

    @Override
    public void reset() {
        // Old alarms are cleared first, so intakes that are no longer in the next list keep no
        // stale alarm.
        alarmScheduler.cancelAll(NotificationReceiver.class, HANDLE_MEDICINE);
        // lead is the remind-before time in milliseconds; upcoming intakes are looked up from now
        // plus lead.
        long lead = getRemindBefore().getMillis();
        Database database = new Database(PillsTimeApp.getDbHelper().getWritableDatabase());
        for (IntakeRecord intake : new IntakeRecordDao(database).getNextIntakes(DateTime.now().plus(lead))) {
            // The record id, cast to int, becomes the alarm id; the cast keeps only the low 32
            // bits of larger ids.
            int id = (int) intake.getId();
            Map<String, Object> extras = new HashMap<>();
            extras.put("recordId", intake.getId());
            // The notification id is offset from the alarm id, so record 5 shows as notification
            // 1073741828.
            extras.put("notificationId", id + 1073741823);
            // -1 marks the alarm as neither a duplicate nor a repetition; setRepetitionId skips -1
            // in the same way.
            extras.put("duplicateId", -1);
            extras.put("repetitionId", -1);
            // The alarm fires at the intake time minus lead minus the clock offset. For example, a
            // 10:00 intake with a 15-minute lead fires at 9:45 when the offset is zero.
            alarmScheduler.schedule(NotificationReceiver.class, id, HANDLE_MEDICINE, new DateTime(intake.getIntakeTime() - lead - getClock().now()), extras);
        }
    }

    @Override
    public void cancel(int notificationId) {
        // Removes a shown notification by its id; scheduled alarms are left untouched.
        ContextCompat.getSystemService(context, NotificationManager.class).cancel(notificationId);
    }

    @Override
    public void setRepetitionId(int repetitionId) {
        // The intake was opened from a repeated notification: its alarm is no longer needed.
        if (repetitionId != -1) {
            alarmScheduler.cancel(NotificationReceiver.class, repetitionId);
        }
    }

    @Override
    public boolean areNotificationsEnabled() {
        return settings.isNotificationEnabled();
    }

    @Override
    public void toggleNotifications() {
        // This only flips the stored flag; reset is not called, so existing alarms remain.
        if (settings.isNotificationEnabled()) {
            settings.disableNotification();
        } else {
            settings.enableNotification();
        }
    }

    @Override
    public void toggleNotificationsSwitch() {
        // Behaves exactly like toggleNotifications.
        toggleNotifications();
    }

    @Override
    public void toggleVibration() {
        if (settings.isVibrationEnabled()) {
            settings.disableVibration();
        } else {
            settings.enableVibration();
        }
    }

    @Override
    public void toggleVibrationSwitch() {
        toggleVibration();
    }

    @Override
    public Duration getRemindBefore() {
        return settings.getBeforehandNotificationTime();
    }

    @Override
    public void setRemindBefore(Duration duration) {
        // The new time is stored first, because reset reads the lead back through getRemindBefore.
        settings.setBeforehandNotificationTime(duration);
        reset();
    }

    @Override
    public Duration getNotificationRepeat() {
        // No repeat is stored: notifications are not repeated.
        return Duration.ZERO;
    }

    @Override
    public Uri getDoctorSound() {
        // Sounds are read from and written to the preferences. A new sound does not change
        // existing channels; createChannel derives a new id instead.
        return settings.getDoctorSound();
    }

    @Override
    public void setDoctorSound(Uri uri) {
        settings.setDoctorSound(uri);
    }

    @Override
    public Uri getMealSound() {
        return settings.getMealSound();
    }

    @Override
    public void setMealSound(Uri uri) {
        settings.setMealSound(uri);
    }

    @Override
    public Uri getMedicineSound() {
        return settings.getMedicineSound();
    }

    @Override
    public void setMedicineSound(Uri uri) {
        settings.setMedicineSound(uri);
    }
}
