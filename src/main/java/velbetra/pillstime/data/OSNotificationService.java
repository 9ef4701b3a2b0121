/*
 * Schedules exact wake-up alarms that deliver an Intent to a broadcast receiver or an activity,
 * and keeps a JSON list of every scheduled alarm in private shared preferences so it can later be
 * cancelled or copied. schedule first cancels any alarm with the same id, builds a PendingIntent
 * keyed by that id, sets the alarm and appends a record. cancel looks the record up to rebuild a
 * matching PendingIntent, then drops the record. cancelAll and duplicate read the stored records
 * and delegate to cancel or schedule, and toBundle converts extras on both paths.
 */
package velbetra.pillstime.data;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;

import org.joda.time.DateTime;

import unnamed.AlarmScheduler;
import unnamed.Logger;
import unnamed.ResourceProvider;

public final class OSNotificationService implements AlarmScheduler {

    public final Context context;
    public final AlarmManager alarmManager;
    public final ResourceProvider resourceProvider;
    public final SharedPreferences preferences;
    public final Gson gson;

    /**
     * Keeping the application context avoids holding on to the caller's context, which may be an
     * activity.
     */
    public OSNotificationService(Context context, ResourceProvider resourceProvider, Gson gson) {
        this.context = context.getApplicationContext();
        this.resourceProvider = resourceProvider;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        preferences = context.getSharedPreferences("notification_service_prefs", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public void createChannel(@StringRes int name, @StringRes int description, String channelId, boolean vibration, Uri defaultSoundUri) {
        // Notification channels exist only from Android O, so on older releases this does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        String nameString = resourceProvider.getString(name);
        String descriptionString = resourceProvider.getString(description);

        NotificationReceiver.createChannel(context, channelId, nameString, descriptionString, vibration, defaultSoundUri);
    }

    @Override
    public <T> void schedule(Class<T> component, int componentId, String action, DateTime time, Map<String, Object> data) {
        // Cancelling first means scheduling an id that is already stored replaces the old alarm
        // and its record instead of adding a second record with the same id.
        cancel(component, componentId);

        Intent intent = new Intent(context, component);
        intent.putExtras(toBundle(data));

        PendingIntent pendingIntent = null;
        // The request code is componentId, so the id, the component and, for broadcasts, the
        // action identify the PendingIntent; extras are not part of that match, and
        // FLAG_UPDATE_CURRENT swaps in the new extras.
        if (BroadcastReceiver.class.isAssignableFrom(component)) {
            intent.setAction(action);
            pendingIntent = PendingIntent.getBroadcast(context, componentId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else if (Activity.class.isAssignableFrom(component)) {
            pendingIntent = PendingIntent.getActivity(context, componentId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Only receivers and activities can be alarm targets; any other class throws before an
            // alarm is set or a record is stored.
            throw new RuntimeException(String.format("Recipient with type %s is not supported", component.getSimpleName()));
        }

        // From Android M the idle-allowed variant is used so the alarm can still fire while the
        // device is in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.getMillis(), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time.getMillis(), pendingIntent);
        }

        // Records are copied into an array one slot longer and the new record goes in the last
        // slot, which keeps them in scheduling order.
        NotificationRecord[] notifications = loadRecords();
        NotificationRecord[] newNotifications = new NotificationRecord[notifications.length + 1];
        for (int i = 0; i < newNotifications.length - 1; i++) {
            newNotifications[i] = notifications[i];
        }

        NotificationRecord record = new NotificationRecord();
        record.action = action;
        record.extras = data;
        record.id = componentId;
        record.time = time.getMillis();
        newNotifications[newNotifications.length-1] = record;

        // apply writes to disk asynchronously, but later reads through the same SharedPreferences
        // object see the new list at once.
        preferences.edit().putString("NOTIFICATIONS", gson.toJson(newNotifications, NotificationRecord[].class)).apply();

        // action must not be null, since isEmpty is called on it; an empty action is logged
        // without the action field.
        if (action.isEmpty()) {
            Logger.tag("PT_APP/NOTIFICATION")
                    .logInfo("Notification (component = %s, id = %s, time = %s, extras = %s) is created",
                            component.getSimpleName(), componentId, time.toString("MM/dd/YYYY HH:mm:ss"), data);
        } else {
            Logger.tag("PT_APP/NOTIFICATION")
                    .logInfo("Notification (component = %s, action = %s, id = %s, time = %s, extras = %s) is created",
                            component.getSimpleName(), action, componentId, time.toString("MM/dd/YYYY HH:mm:ss"), data);
        }
    }

    @Override
    public <T> void cancel(Class<T> component, int componentId) {
        // Only the first record with this id is used; ids stay unique because schedule always
        // cancels before adding.
        NotificationRecord[] records = loadRecords();

        Optional<NotificationRecord> recordOptional = Arrays.stream(records)
                .filter(notificationRecord -> notificationRecord.id == componentId)
                .findFirst();

        if (!recordOptional.isPresent()) {
            Logger.tag("PT_APP/NOTIFICATION")
                    .logInfo("Tried to remove notification(component = %s, id = %s) that does not exists",
                            component.getSimpleName(), componentId);
            return;
        }

        // The Intent is rebuilt with the stored extras and, for non-activity targets, the stored
        // action, so it matches the one schedule built; FLAG_NO_CREATE makes the lookup return
        // null instead of creating a new PendingIntent when no match exists.
        Intent intent = new Intent(context, component);
        intent.putExtras(toBundle(recordOptional.get().extras));
        PendingIntent pendingIntent;
        if (Activity.class.isAssignableFrom(component)) {
            pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), componentId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent.setAction(recordOptional.get().action);
            pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), componentId, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        }

        if (pendingIntent != null) {
            Logger.tag("PT_APP/NOTIFICATION").logInfo("Notification(component = %s, id = %s) is found",
                    component.getSimpleName(), componentId);

            alarmManager.cancel(pendingIntent);

            Logger.tag("PT_APP/NOTIFICATION").logInfo("Notification(component = %s, id = %s) is cancelled",
                    component.getSimpleName(), componentId);
        } else {
            removeRecord(componentId);
            Logger.tag("PT_APP/NOTIFICATION")
                    .logInfo("Notification(component = %s, id = %s) is not found",
                            component.getSimpleName(), componentId);
        }

        // The record is dropped whether or not a live PendingIntent was found, so records with no
        // matching PendingIntent are cleaned up too.
        removeRecord(componentId);

        Logger.tag("PT_APP/NOTIFICATION")
                .logInfo("Notification(component = %s, id = %s) is removed",
                        component.getSimpleName(), componentId);
    }

    /**
     * Cancels every stored alarm with this action.
     */
    @Override
    public <T> void cancelAll(Class<T> component, String action) {
        // The record array is loaded once, so records removed by each cancel call do not disturb
        // the loop.
        for (NotificationRecord record : loadRecords()) {
            if (action.equals(record.action)) {
                cancel(component, record.id);
            }
        }
    }

    @Override
    public <T> void duplicate(Class<T> component, int oldId, int newId, DateTime newDate) {
        NotificationRecord[] records = loadRecords();

        Optional<NotificationRecord> recordOptional = Arrays.stream(records)
                .filter(notificationRecord -> notificationRecord.id == oldId)
                .findFirst();

        if (!recordOptional.isPresent()) {
            Logger.tag("PT_APP/NOTIFICATION")
                    .logInfo("Notification(id = %s) is not found so cannot be duplicated", oldId);
            return;
        }

        // The copy keeps the old action and extras but gets the new id and time; the alarm under
        // oldId is left in place.
        schedule(component, newId, recordOptional.get().action, newDate, recordOptional.get().extras);
    }

    public final NotificationRecord[] loadRecords() {
        // When nothing has been stored yet, Gson yields null and an empty array is used instead.
        NotificationRecord[] records = gson.fromJson(preferences.getString("NOTIFICATIONS", ""), NotificationRecord[].class);
        if (records == null) {
            records = new NotificationRecord[0];
        }
        return records;
    }

    public final void removeRecord(int componentId) {
        NotificationRecord[] records = gson.fromJson(preferences.getString("NOTIFICATIONS", ""), NotificationRecord[].class);

        Optional<NotificationRecord> record = Arrays.stream(records)
                .filter(notificationRecord -> notificationRecord.id == componentId)
                .findFirst();

        if (!record.isPresent()) {
            return;
        }
        // The new array is one slot shorter, which fits because ids are unique; the loop copies
        // every record whose id differs.
        NotificationRecord[] newNotifications = new NotificationRecord[records.length - 1];

        int j = 0;
        for (int i = 0; i < records.length; i++) {
            if (records[i].id != componentId) {
                newNotifications[j] = records[i];
                j++;
            }
        }

        preferences.edit().putString("NOTIFICATIONS", gson.toJson(newNotifications, NotificationRecord[].class)).apply();
    }

    /**
     * Supports integers, booleans, longs, strings, doubles, int arrays and lists of numbers; any
     * other value type throws.
     */
    public final Bundle toBundle(Map<String, Object> notificationData) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : notificationData.entrySet()) {
            String key = e.getKey();
            Object value = e.getValue();
            if (value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (boolean) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (long) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof List) {
                bundle.putIntArray(key, toIntArray((List<?>) value));
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else {
                throw new RuntimeException(String.format("Type %s is not supported", value.getClass().getSimpleName()));
            }
        }
        return bundle;
    }

    private static int[] toIntArray(List<?> list) {
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            // Each element is cast to Number, so a Double from Gson becomes an int by truncation,
            // for example 3.0 becomes 3.
            result[i] = ((Number) list.get(i)).intValue();
        }
        return result;
    }

    /**
     * One stored alarm: id is the request code, time is epoch milliseconds, and extras are the
     * values that were put into the Intent.
     */
    public static final class NotificationRecord implements Serializable {
        public String action;
        public int id;
        public long time;

        public Map<String, Object> extras;
    }
}
