package velbetra.pillstime.Models.Constants;

/**
 * Notification kind of a medicine (Medicine.notificationType). Names is indexed by the stored
 * number.
 */
public final class NotificationType {
    public static final int NONE = 0;
    public static final int DEFAULT = 1;
    public static final int ALARM = 2;

    public enum Names {
        NONE, DEFAULT, ALARM
    }
}
