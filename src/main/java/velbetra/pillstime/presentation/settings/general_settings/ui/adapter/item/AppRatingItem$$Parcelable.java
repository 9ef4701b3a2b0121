/*
 * Wraps an AppRatingItem so it can travel in an Android Parcel. A SlotList serves as an identity
 * map, so an instance referenced more than once is written once and reads back as the same object.
 * Only an int token is written, because the item has no fields of its own, and reading builds a
 * new instance with the no-argument constructor. writeToParcel and CREATOR each start a new
 * SlotList, so a token means something only within one parcel operation.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class AppRatingItem$$Parcelable implements Parcelable, ParcelWrapper<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem> {
  public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem appRatingItem$$0;
  public static final Parcelable.Creator<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable> CREATOR = new Parcelable.Creator<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable>() {
    @Override
    public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable createFromParcel(
        android.os.Parcel parcel$$5) {
      return new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable[] newArray(
        int size) {
      return new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem$$Parcelable[size];
    }
  };

  public AppRatingItem$$Parcelable(velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem appRatingItem$$2) {
    appRatingItem$$0 = appRatingItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    write(appRatingItem$$0, parcel$$3, flags, new SlotList());
  }

  public static void write(velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem appRatingItem$$2, android.os.Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    // If the item is already in the map, its existing index is written as a back-reference.
    // Otherwise add registers the item and the index it returns becomes the token. For example, a
    // first write where add returns 0 puts the single int 0 in the parcel.
    int index$$0 = identityMap$$0.indexOf(appRatingItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(appRatingItem$$2));
    }
  }

  public static velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem read(android.os.Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem) identityMap$$1.get(token$$1);
    }
    // A slot is reserved before construction, which lets isEmptyAt catch an object that is
    // requested while it is still being built. The new instance is then stored both at the
    // reserved slot and under the token that was read.
    int index$$2 = identityMap$$1.addEmptySlot();
    velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem appRatingItem$$4 = new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem();
    identityMap$$1.setAt(index$$2, appRatingItem$$4);
    identityMap$$1.setAt(token$$1, appRatingItem$$4);
    return appRatingItem$$4;
  }

  @Override
  public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.AppRatingItem getParcel() {
    return appRatingItem$$0;
  }

}
