/*
 * Lets a CrossConversionItem go into a Parcel by writing only an identity token taken from a
 * SlotList. On read it returns either the instance already built for that token or a new one from
 * the no-argument constructor. Any state inherited from ListItem is not written.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class CrossConversionItem$$Parcelable implements Parcelable, ParcelWrapper<CrossConversionItem> {
  public CrossConversionItem crossConversionItem$$0;
  /**
   * CREATOR is the static field Android looks up to rebuild the wrapper. createFromParcel passes a
   * fresh SlotList, so back-references resolve only within that one read.
   */
  public static final Parcelable.Creator<CrossConversionItem$$Parcelable> CREATOR = new Parcelable.Creator<CrossConversionItem$$Parcelable>() {
    @Override
    public CrossConversionItem$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      return new CrossConversionItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public CrossConversionItem$$Parcelable[] newArray(
        int size) {
      return new CrossConversionItem$$Parcelable[size];
    }
  };

  public CrossConversionItem$$Parcelable(CrossConversionItem crossConversionItem$$2) {
    crossConversionItem$$0 = crossConversionItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(crossConversionItem$$0, parcel$$3, flags, new SlotList());
  }

  /**
   * The method is static and takes the map as a parameter. A caller writing several objects can
   * therefore share one map, and duplicates are stored as their earlier index.
   */
  public static void write(CrossConversionItem crossConversionItem$$2, Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    int index$$0 = identityMap$$0.indexOf(crossConversionItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(crossConversionItem$$2));
    }
  }

  public static CrossConversionItem read(Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CrossConversionItem) identityMap$$1.get(token$$1);
    }
    int index$$2 = identityMap$$1.addEmptySlot();
    CrossConversionItem crossConversionItem$$4 = new CrossConversionItem();
    identityMap$$1.setAt(index$$2, crossConversionItem$$4);
    identityMap$$1.setAt(token$$1, crossConversionItem$$4);
    return crossConversionItem$$4;
  }

  /**
   * Returns the wrapped item: the reference the constructor received, or the one that read
   * produced.
   */
  @Override
  public CrossConversionItem getParcel() {
    return crossConversionItem$$0;
  }

}
