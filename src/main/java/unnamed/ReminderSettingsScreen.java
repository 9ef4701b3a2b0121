package unnamed;

import java.io.Serializable;

/**
 * The notification settings screen (NotificationSettingsActivity).
 */
public class ReminderSettingsScreen implements Screen, Serializable {
}
