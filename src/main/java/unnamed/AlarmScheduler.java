package unnamed;

import android.net.Uri;

import org.joda.time.DateTime;

import java.util.Map;

/**
 * Sets and keeps exact alarms that deliver an action to a receiver or activity, and creates the
 * notification channels they post to (OSNotificationService).
 */
public interface AlarmScheduler {

    void createChannel(int name, int description, String channelId, boolean vibration, Uri defaultSoundUri);

    <T> void schedule(Class<T> component, int componentId, String action, DateTime time, Map<String, Object> data);

    <T> void cancel(Class<T> component, int componentId);

    <T> void cancelAll(Class<T> component, String action);

    <T> void duplicate(Class<T> component, int oldId, int newId, DateTime newDate);
}
