/*
 * Builds the settings rows in a fixed order from NotificationSettingsState, and converts between
 * remind-before positions, Durations and their labels. Lookups from a position index straight into
 * the resource arrays and the state's ringtone list, so the position must be in range. Lookups
 * from a value fall back to a generic text when no entry matches.
 */
package unnamed;

import android.net.Uri;

import org.joda.time.Duration;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.domain.model.RingtoneInfo;
import velbetra.pillstime.presentation.settings.notification_settings.NotificationSettingsState;

/**
 * Turns the notification settings into the rows and texts of their screen, and the positions
 * chosen in the selection screens back into values. The remind-before choices are the entries of
 * R.array.new_in, in the minutes of R.array.new_in_minutes.
 */
public class NotificationSettingsMapper {

    public final ResourceProvider resources;

    public NotificationSettingsMapper(ResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * The row order here is the screen's order: the notifications switch, vibration,
     * remind-before, the medicine, meal and doctor sounds, then the food navigation row.
     */
    public List<ListItem> buildItems(NotificationSettingsState state) {
        List<ListItem> items = new ArrayList<>();
        items.add(new SwitchItem(state.areNotificationsEnabled));
        items.add(new SwitchSettingItem(state.isVibrationEnabled));
        items.add(new RemindBeforeItem(state.beforehandNotificationValue));
        items.add(new DefaultNotificationItem(state.medicineSound));
        items.add(new SoundItem(SoundItem.MEAL, state.mealSound));
        items.add(new SoundItem(SoundItem.DOCTOR, state.doctorSound));
        items.add(new NavigationItem(resources.getString(R.string.settings_food_description)));
        return items;
    }

    /**
     * Reads the minute count at this position of new_in_minutes. A position outside the array
     * throws.
     */
    public Duration toDuration(int position) {
        return Duration.standardMinutes(resources.getIntArray(R.array.new_in_minutes)[position]);
    }

    /**
     * Matches on whole minutes and takes the label at the same index of new_in, so the two arrays
     * must line up entry for entry.
     */
    public String formatDuration(Duration duration) {
        int[] minutes = resources.getIntArray(R.array.new_in_minutes);
        for (int i = 0; i < minutes.length; i++) {
            if (minutes[i] == duration.getStandardMinutes()) {
                return resources.getStringArray(R.array.new_in)[i];
            }
        }
        // Used when no listed entry matches. For example, 7 minutes, if absent from
        // new_in_minutes, gives notifications_minutes_before formatted with 7.
        return resources.getString(R.string.notifications_minutes_before, (int) duration.getStandardMinutes());
    }

    /**
     * A zero repeat gives an empty label. Any other value is labelled like a remind-before
     * duration.
     */
    public String formatRepeat(Duration repeat) {
        return repeat.getMillis() == 0 ? "" : formatDuration(repeat);
    }

    /**
     * An empty ringtone list, or a sound matching no entry (a null sound included), gives the
     * default-sound text.
     */
    public String formatSound(Uri sound, List<RingtoneInfo> ringtones) {
        for (RingtoneInfo ringtone : ringtones) {
            if (ringtone.uri.equals(sound)) {
                return ringtone.getName();
            }
        }
        return resources.getString(R.string.notifications_default_sound);
    }

    /**
     * The position indexes state.ringtones in list order. An out-of-range position throws.
     */
    public Uri findRingtoneUri(NotificationSettingsState state, int position) {
        return state.ringtones.get(position).uri;
    }
}
