/*
 * Serializes a PersonalizedAdsItem as an identity token plus its isEnabled flag, and restores it
 * through the one-argument constructor. One SlotList per operation turns repeated references into
 * back-reference tokens, and for those no flag is written or read.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.SlotList;
import org.parceler.ParcelWrapper;

public class PersonalizedAdsItem$$Parcelable implements Parcelable, ParcelWrapper<PersonalizedAdsItem> {
  public PersonalizedAdsItem personalizedAdsItem$$0;
  public static final Parcelable.Creator<PersonalizedAdsItem$$Parcelable> CREATOR = new Parcelable.Creator<PersonalizedAdsItem$$Parcelable>() {
    @Override
    public PersonalizedAdsItem$$Parcelable createFromParcel(
        Parcel parcel$$5) {
      return new PersonalizedAdsItem$$Parcelable(read(parcel$$5, new SlotList()));
    }

    @Override
    public PersonalizedAdsItem$$Parcelable[] newArray(
        int size) {
      return new PersonalizedAdsItem$$Parcelable[size];
    }
  };

  public PersonalizedAdsItem$$Parcelable(PersonalizedAdsItem personalizedAdsItem$$2) {
    personalizedAdsItem$$0 = personalizedAdsItem$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(personalizedAdsItem$$0, parcel$$3, flags, new SlotList());
  }

  /**
   * The write order is token then flag, and read expects exactly that order. Adding a field means
   * writing and reading it at the same point in both methods.
   */
  public static void write(PersonalizedAdsItem personalizedAdsItem$$2, Parcel parcel$$3, int flags, SlotList identityMap$$0) {
    int index$$0 = identityMap$$0.indexOf(personalizedAdsItem$$2);
    if (index$$0 != -1) {
      parcel$$3.writeInt(index$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.add(personalizedAdsItem$$2));
      // For example, with isEnabled true a first write produces the token and then 1. A repeated
      // reference writes only its earlier index.
      parcel$$3.writeInt(personalizedAdsItem$$2.isEnabled
          ? (byte) 1 : (byte) 0);
    }
  }

  public static PersonalizedAdsItem read(Parcel parcel$$5, SlotList identityMap$$1) {
    int token$$1 = parcel$$5.readInt();
    if (identityMap$$1.hasIndex(token$$1)) {
      if (identityMap$$1.isEmptyAt(token$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PersonalizedAdsItem) identityMap$$1.get(token$$1);
    }
    int index$$2 = identityMap$$1.addEmptySlot();
    // Only the value 1 yields true. This read must come before construction because the
    // constructor needs the flag.
    boolean isEnabled$$1 = parcel$$5.readInt() == 1;
    PersonalizedAdsItem personalizedAdsItem$$4 = new PersonalizedAdsItem(isEnabled$$1);
    identityMap$$1.setAt(index$$2, personalizedAdsItem$$4);
    identityMap$$1.setAt(token$$1, personalizedAdsItem$$4);
    return personalizedAdsItem$$4;
  }

  /**
   * Returns the item given to the constructor or produced by CREATOR's read.
   */
  @Override
  public PersonalizedAdsItem getParcel() {
    return personalizedAdsItem$$0;
  }

}
