package unnamed;

import android.net.Uri;

import org.joda.time.Duration;

/**
 * What the notification chain reads and changes: whether and how notifications are posted, the
 * medicine alarms (reset), the shown notifications (cancel) and the notification settings screen's
 * values.
 */
public interface NotificationSettings {

    /**
     * The app's clock as the alarms see it: now() is how many milliseconds the app's time (Joda's
     * DateTimeUtils) runs ahead of the system time AlarmManager uses (0 unless a time is set).
     */
    interface Clock {
        long now();
    }

    boolean isEnabled();

    boolean isVibrationEnabled();

    int getMedicineColor();

    int getMealColor();

    int getReceptionColor();

    Clock getClock();

    /**
     * Creates the channel of one kind of notification with the sound given and the vibration set
     * now, and returns its id. A channel's sound and vibration are fixed once it exists, so the id
     * names them: a changed sound or vibration gets a new channel.
     */
    String createChannel(int name, int description, String channelId, Uri sound);

    /** Sets the alarms of the next medicine intakes again. */
    void reset();

    /** Removes the shown notification with this id. */
    void cancel(int notificationId);

    void setRepetitionId(int repetitionId);

    boolean areNotificationsEnabled();

    void toggleNotifications();

    void toggleNotificationsSwitch();

    void toggleVibration();

    void toggleVibrationSwitch();

    Duration getRemindBefore();

    void setRemindBefore(Duration duration);

    Duration getNotificationRepeat();

    Uri getDoctorSound();

    void setDoctorSound(Uri uri);

    Uri getMealSound();

    void setMealSound(Uri uri);

    Uri getMedicineSound();

    void setMedicineSound(Uri uri);
}
