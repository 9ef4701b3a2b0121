/*
 * Parcel wrapper for LanguageItem that writes a single identity-token int and reads it back as
 * either a new instance or one already seen. Instances are tracked in one SlotList per operation.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class LanguageItem$$Parcelable implements Parcelable, ParcelWrapper<LanguageItem> {
  public LanguageItem languageItem$$0;
  public static final Parcelable.Creator<LanguageItem$$Parcelable> CREATOR = new Parcelable.Creator<LanguageItem$$Parcelable>() {
    @Override
    public LanguageItem$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      return new LanguageItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public LanguageItem$$Parcelable[] newArray(
        int size) {
      return new LanguageItem$$Parcelable[size];
    }
  };

  public LanguageItem$$Parcelable(LanguageItem languageItem$$2) {
    languageItem$$0 = languageItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(languageItem$$0, parcel$$3, flags, new SlotList());
  }

  public static void write(LanguageItem languageItem$$2, Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    // An earlier occurrence is written as its existing index. A new item is appended by add and
    // its index becomes the token, so two references to the same item produce the same int twice.
    int index$$0 = identityMap$$0.indexOf(languageItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(languageItem$$2));
    }
  }

  public static LanguageItem read(Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    // A token already present in the map is returned without building anything. An empty slot
    // there means a loop during construction and raises ParcelerRuntimeException.
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LanguageItem) identityMap$$1.get(token$$1);
    }
    int index$$2 = identityMap$$1.addEmptySlot();
    // No fields are read, so the rebuilt item comes only from the no-argument constructor.
    LanguageItem languageItem$$4 = new LanguageItem();
    identityMap$$1.setAt(index$$2, languageItem$$4);
    identityMap$$1.setAt(token$$1, languageItem$$4);
    return languageItem$$4;
  }

  @Override
  public LanguageItem getParcel() {
    return languageItem$$0;
  }

}
