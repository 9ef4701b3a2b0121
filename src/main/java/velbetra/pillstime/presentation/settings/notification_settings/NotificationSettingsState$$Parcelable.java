/*
 * Writes a NotificationSettingsState into an Android Parcel and rebuilds it. A SlotList serves as
 * an identity map, so an instance already written is recorded by its index alone. write and read
 * must handle the eight fields in the same order, because a Parcel carries no field names. CREATOR
 * starts each read with a fresh SlotList.
 */
package velbetra.pillstime.presentation.settings.notification_settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.RingtoneListConverter;
import unnamed.SlotList;

public class NotificationSettingsState$$Parcelable implements Parcelable, ParcelWrapper<NotificationSettingsState> {

  public NotificationSettingsState notificationSettingsState$$0;

  public NotificationSettingsState$$Parcelable(NotificationSettingsState state) {
    notificationSettingsState$$0 = state;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(notificationSettingsState$$0, parcel, flags, new SlotList());
  }

  public static void write(NotificationSettingsState state, Parcel parcel, int flags, SlotList identityMap) {
    // A state already in the map is written as just its index. Otherwise the index returned by add
    // is written, followed by every field, with booleans written as 1 or 0.
    int identity = identityMap.indexOf(state);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.add(state));
      parcel.writeInt(state.isVibrationEnabled ? 1 : 0);
      parcel.writeString(state.medicineSound);
      parcel.writeInt(state.areNotificationsEnabled ? 1 : 0);
      parcel.writeString(state.beforehandNotificationValue);
      parcel.writeString(state.notificationRepeatValue);
      parcel.writeString(state.mealSound);
      // The ringtone list is written by RingtoneListConverter between mealSound and doctorSound,
      // and read back at that same position.
      new RingtoneListConverter().write(state.ringtones, parcel);
      parcel.writeString(state.doctorSound);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public NotificationSettingsState getParcel() {
    return notificationSettingsState$$0;
  }

  public static final Parcelable.Creator<NotificationSettingsState$$Parcelable> CREATOR = new Parcelable.Creator<NotificationSettingsState$$Parcelable>() {
    @Override
    public NotificationSettingsState$$Parcelable createFromParcel(Parcel parcel) {
      return new NotificationSettingsState$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public NotificationSettingsState$$Parcelable[] newArray(int size) {
      return new NotificationSettingsState$$Parcelable[size];
    }
  };

  /**
   * The leading int decides the case. A known index returns the instance already stored there. An
   * index whose slot is still empty means that instance is still being read, so deserialization
   * throws.
   */
  public static NotificationSettingsState read(Parcel parcel, SlotList identityMap) {
    int identity = parcel.readInt();
    if (identityMap.hasIndex(identity)) {
      if (identityMap.isEmptyAt(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationSettingsState) identityMap.get(identity);
    } else {
      // A slot is reserved and the new state placed in it before its fields are read, so a nested
      // reference back to it would resolve to this object.
      int realIdentity = identityMap.addEmptySlot();
      NotificationSettingsState state = new NotificationSettingsState();
      identityMap.setAt(realIdentity, state);
      state.isVibrationEnabled = parcel.readInt() == 1;
      state.medicineSound = parcel.readString();
      state.areNotificationsEnabled = parcel.readInt() == 1;
      state.beforehandNotificationValue = parcel.readString();
      state.notificationRepeatValue = parcel.readString();
      state.mealSound = parcel.readString();
      state.ringtones = new RingtoneListConverter().read(parcel);
      state.doctorSound = parcel.readString();
      identityMap.setAt(identity, state);
      return state;
    }
  }
}
