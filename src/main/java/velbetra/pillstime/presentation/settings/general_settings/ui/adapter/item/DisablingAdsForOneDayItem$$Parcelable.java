/*
 * Adapts a DisablingAdsForOneDayItem to Android's Parcelable contract. writeToParcel delegates to
 * the static write, which records only an identity token. CREATOR delegates to the static read,
 * which turns that token back into an instance. The wrapper itself just holds the item and hands
 * it out through getParcel, and both directions keep a SlotList so an instance seen twice is
 * encoded once.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class DisablingAdsForOneDayItem$$Parcelable implements Parcelable, ParcelWrapper<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem> {
  public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem disablingAdsForOneDayItem$$0;
  public static final Parcelable.Creator<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable> CREATOR = new Parcelable.Creator<velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable>() {
    @Override
    public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable createFromParcel(
        android.os.Parcel parcel$$5) {
      return new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable[] newArray(
        int size) {
      return new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem$$Parcelable[size];
    }
  };

  /**
   * Stores the reference as given, and getParcel returns that same object.
   */
  public DisablingAdsForOneDayItem$$Parcelable(velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem disablingAdsForOneDayItem$$2) {
    disablingAdsForOneDayItem$$0 = disablingAdsForOneDayItem$$2;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$3, int flags) {
    // flags is passed through, but write does not use it.
    write(disablingAdsForOneDayItem$$0, parcel$$3, flags, new SlotList());
  }

  public static void write(velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem disablingAdsForOneDayItem$$2, android.os.Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    int index$$0 = identityMap$$0.indexOf(disablingAdsForOneDayItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(disablingAdsForOneDayItem$$2));
    }
  }

  public static velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem read(android.os.Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    // A token already in the map is a back-reference. If its slot is still empty, the instance is
    // mid-construction and reading stops with ParcelerRuntimeException. Otherwise the stored
    // object is returned, which preserves identity.
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem) identityMap$$1.get(token$$1);
    }
    // For a new token, a slot is reserved and the item is built with its no-argument constructor.
    // It is then stored both at the reserved index and under the token, so a later back-reference
    // using either number resolves to this instance.
    int index$$2 = identityMap$$1.addEmptySlot();
    velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem disablingAdsForOneDayItem$$4 = new velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem();
    identityMap$$1.setAt(index$$2, disablingAdsForOneDayItem$$4);
    identityMap$$1.setAt(token$$1, disablingAdsForOneDayItem$$4);
    return disablingAdsForOneDayItem$$4;
  }

  @Override
  public velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item.DisablingAdsForOneDayItem getParcel() {
    return disablingAdsForOneDayItem$$0;
  }

}
