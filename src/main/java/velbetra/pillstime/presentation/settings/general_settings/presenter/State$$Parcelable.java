/*
 * Wraps the settings State for an Android Parcel: an int identity, then, for a first occurrence,
 * its eight boolean flags as ints in a fixed order. read rebuilds a State from the same layout,
 * using the SlotList so an instance written twice comes back as one object. The items list is not
 * written, so a read State starts with the empty list from its field initializer.
 */
package velbetra.pillstime.presentation.settings.general_settings.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class State$$Parcelable implements Parcelable, ParcelWrapper<State> {

  public static final Parcelable.Creator<State$$Parcelable> CREATOR = new Parcelable.Creator<State$$Parcelable>() {
    @Override
    public State$$Parcelable createFromParcel(Parcel parcel) {
      return new State$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public State$$Parcelable[] newArray(int size) {
      return new State$$Parcelable[size];
    }
  };

  public State parcelState;

  public State$$Parcelable(State state) {
    parcelState = state;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    write(parcelState, parcel, i, new SlotList());
  }

  public static void write(State state, Parcel parcel, int i, SlotList slots) {
    int identity = slots.indexOf(state);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(slots.add(state));
      // Each flag becomes 1 or 0; read must take them in this exact order, so adding or moving a
      // flag needs the same change in both methods.
      parcel.writeInt(state.wasPersonalizedAdsEnabled ? 1 : 0);
      parcel.writeInt(state.isSleepModeEnabled ? 1 : 0);
      parcel.writeInt(state.isAdsVisible ? 1 : 0);
      parcel.writeInt(state.isPersonalizedAdsEnabled ? 1 : 0);
      parcel.writeInt(state.isInformedConsentRequired ? 1 : 0);
      parcel.writeInt(state.isPrivacyPolicyVisible ? 1 : 0);
      parcel.writeInt(state.isAutorunEnabled ? 1 : 0);
      parcel.writeInt(state.hasSubscription ? 1 : 0);
    }
  }

  @Override
  public State getParcel() {
    return parcelState;
  }

  public static State read(Parcel parcel, SlotList slots) {
    int identity = parcel.readInt();
    if (slots.hasIndex(identity)) {
      if (slots.isEmptyAt(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (State) slots.get(identity);
      }
    }
    // The slot is reserved and filled before the fields are read, so a later reference to this
    // identity finds the object rather than an empty slot.
    int identity1 = slots.addEmptySlot();
    State object = new State();
    slots.setAt(identity1, object);
    // Only exactly 1 reads as true; e.g. 0 or 2 gives false.
    object.wasPersonalizedAdsEnabled = parcel.readInt() == 1;
    object.isSleepModeEnabled = parcel.readInt() == 1;
    object.isAdsVisible = parcel.readInt() == 1;
    object.isPersonalizedAdsEnabled = parcel.readInt() == 1;
    object.isInformedConsentRequired = parcel.readInt() == 1;
    object.isPrivacyPolicyVisible = parcel.readInt() == 1;
    object.isAutorunEnabled = parcel.readInt() == 1;
    object.hasSubscription = parcel.readInt() == 1;
    slots.setAt(identity, object);
    return object;
  }
}
