/*
 * Converts a NotificationItem to and from a Parcel, carrying only an identity token because the
 * item has no fields of its own. The static write and read use a SlotList identity map, so
 * repeated references keep their identity.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class NotificationItem$$Parcelable implements Parcelable, ParcelWrapper<NotificationItem> {
  public NotificationItem notificationItem$$0;
  public static final Parcelable.Creator<NotificationItem$$Parcelable> CREATOR = new Parcelable.Creator<NotificationItem$$Parcelable>() {
    @Override
    public NotificationItem$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      return new NotificationItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public NotificationItem$$Parcelable[] newArray(
        int size) {
      return new NotificationItem$$Parcelable[size];
    }
  };

  public NotificationItem$$Parcelable(NotificationItem notificationItem$$2) {
    notificationItem$$0 = notificationItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    // A new SlotList for each writeToParcel call means identity is kept only among objects written
    // in that one call.
    write(notificationItem$$0, parcel$$3, flags, new SlotList());
  }

  public static void write(NotificationItem notificationItem$$2, Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    int index$$0 = identityMap$$0.indexOf(notificationItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(notificationItem$$2));
    }
  }

  /**
   * The token is read first. Whether anything follows depends on the write side, and here write
   * adds nothing after the token.
   */
  public static NotificationItem read(Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NotificationItem) identityMap$$1.get(token$$1);
    }
    // The slot is reserved before construction so that isEmptyAt can flag a token pointing at an
    // object still being built. Storing the instance at both the index and the token then lets
    // later references resolve to it.
    int index$$2 = identityMap$$1.addEmptySlot();
    NotificationItem notificationItem$$4 = new NotificationItem();
    identityMap$$1.setAt(index$$2, notificationItem$$4);
    identityMap$$1.setAt(token$$1, notificationItem$$4);
    return notificationItem$$4;
  }

  @Override
  public NotificationItem getParcel() {
    return notificationItem$$0;
  }

}
