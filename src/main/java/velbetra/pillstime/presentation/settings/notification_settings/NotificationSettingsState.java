/*
 * Holds the labels, switch flags and ringtone list that the notification settings screen is drawn
 * from. The Parcel annotation pairs it with NotificationSettingsState$$Parcelable, which writes
 * and reads these fields in a fixed order.
 */
package velbetra.pillstime.presentation.settings.notification_settings;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime.domain.model.RingtoneInfo;

import org.parceler.Parcel;

@Parcel
public class NotificationSettingsState {
  public String beforehandNotificationValue = "";
  public String notificationRepeatValue = "";
  public boolean areNotificationsEnabled;
  public boolean isVibrationEnabled;

  public String mealSound = "";
  public String doctorSound = "";
  public String medicineSound = "";

  public List<RingtoneInfo> ringtones = new ArrayList<>();
}
