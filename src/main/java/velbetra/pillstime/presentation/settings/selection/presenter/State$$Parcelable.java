/*
 * Carries a selection State through a Parcel as an identity key, then the item container through
 * ItemContainerParceler, then the title resource id. write and read must keep this order. A shared
 * SlotList lets a State met again in the same pass be written and read back as its key alone.
 */
package velbetra.pillstime.presentation.settings.selection.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ItemContainerParceler;
import org.parceler.ParcelWrapper;
import unnamed.SlotList;

@SuppressWarnings("ALL")
public class State$$Parcelable
    implements Parcelable, ParcelWrapper<State> {

  public static final Creator<State$$Parcelable> CREATOR = new Creator<State$$Parcelable>() {
    @Override
    public State$$Parcelable createFromParcel(Parcel parcel) {
      return new State$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public State$$Parcelable[] newArray(int size) {
      return new State$$Parcelable[size];
    }
  };

  public State state$$0;

  public State$$Parcelable(State state$$0) {
    this.state$$0 = state$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(state$$0, parcel, flags, new SlotList());
  }

  public static void write(State state, Parcel parcel, int parcelableFlags, SlotList identityMap) {
    int identity = identityMap.indexOf(state);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.add(state));
      // ItemContainerParceler writes the container without the SlotList, so the container takes no
      // part in identity sharing.
      new ItemContainerParceler().toParcel(state.itemContainer, parcel);
      parcel.writeInt(state.titleResourceId);
    }
  }

  public static State read(Parcel parcel, SlotList slotList) {
    int key = parcel.readInt();
    if (slotList.hasIndex(key)) {
      if (slotList.isEmptyAt(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (State) slotList.get(key);
    }
    int index = slotList.addEmptySlot();
    // State has a no-arg constructor, so it goes into its slot before its fields are read. The
    // ItemList and ResourceList readers fill their slot only after construction.
    State state = new State();
    slotList.setAt(index, state);
    
    state.itemContainer = new ItemContainerParceler().fromParcel(parcel);
    // Read after the container, matching the order used in write.
    state.titleResourceId = parcel.readInt();
    slotList.setAt(key, state);
    return state;
  }

  @Override
  public State getParcel() {
    return state$$0;
  }

}
