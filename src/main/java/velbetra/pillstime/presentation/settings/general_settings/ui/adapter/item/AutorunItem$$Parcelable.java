/*
 * Serializes an AutorunItem to a Parcel as an identity token followed by its isEnabled flag, and
 * the flag is written only for a first occurrence. Reading rebuilds the item through the
 * one-argument constructor. A SlotList maps tokens to instances, so a repeated reference reads
 * back as the same object.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class AutorunItem$$Parcelable implements Parcelable, ParcelWrapper<AutorunItem> {
  public AutorunItem autorunItem$$0;
  public static final Parcelable.Creator<AutorunItem$$Parcelable> CREATOR = new Parcelable.Creator<AutorunItem$$Parcelable>() {
    @Override
    public AutorunItem$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      return new AutorunItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public AutorunItem$$Parcelable[] newArray(
        int size) {
      return new AutorunItem$$Parcelable[size];
    }
  };

  public AutorunItem$$Parcelable(AutorunItem autorunItem$$2) {
    autorunItem$$0 = autorunItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    // Each top-level write starts with an empty SlotList, matching the fresh one that CREATOR uses
    // on read.
    write(autorunItem$$0, parcel$$3, flags, new SlotList());
  }

  public static void write(AutorunItem autorunItem$$2, Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    int index$$0 = identityMap$$0.indexOf(autorunItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(autorunItem$$2));
      // The flag is written as an int right after the token, 1 for true and 0 for false. read must
      // consume it in the same position.
      parcel$$3.writeInt(autorunItem$$2.isEnabled
          ? (byte) 1 : (byte) 0);
    }
  }

  public static AutorunItem read(Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AutorunItem) identityMap$$1.get(token$$1);
    }
    int index$$2 = identityMap$$1.addEmptySlot();
    // Any value other than 1 reads as false, so a written 1 gives true and a written 0 gives
    // false.
    boolean isEnabled$$1 = parcel$$5.readInt() == 1;
    AutorunItem autorunItem$$4 = new AutorunItem(isEnabled$$1);
    identityMap$$1.setAt(index$$2, autorunItem$$4);
    identityMap$$1.setAt(token$$1, autorunItem$$4);
    return autorunItem$$4;
  }

  @Override
  public AutorunItem getParcel() {
    return autorunItem$$0;
  }

}
