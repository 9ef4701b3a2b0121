/*
 * Lets a SelectionScreenItemContainer.ItemList travel in an Android Parcel. It wraps the list and
 * writes an identity key, then the item count, then each string. write and read share a SlotList
 * that records instances by key, so a list met twice in one pass is stored once and comes back as
 * the same object. CREATOR rebuilds the wrapper through read with a fresh SlotList, and getParcel
 * hands back the wrapped list.
 */
package velbetra.pillstime.presentation.settings.selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

@SuppressWarnings("ALL")
public class SelectionScreenItemContainer$ItemList$$Parcelable
    implements Parcelable, ParcelWrapper<SelectionScreenItemContainer.ItemList> {

  public static final Creator<SelectionScreenItemContainer$ItemList$$Parcelable> CREATOR = new Creator<SelectionScreenItemContainer$ItemList$$Parcelable>() {
    @Override
    public SelectionScreenItemContainer$ItemList$$Parcelable createFromParcel(Parcel parcel) {
      return new SelectionScreenItemContainer$ItemList$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public SelectionScreenItemContainer$ItemList$$Parcelable[] newArray(int size) {
      return new SelectionScreenItemContainer$ItemList$$Parcelable[size];
    }
  };

  public SelectionScreenItemContainer.ItemList itemList$$0;

  public SelectionScreenItemContainer$ItemList$$Parcelable(SelectionScreenItemContainer.ItemList itemList$$0) {
    this.itemList$$0 = itemList$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new SlotList, so identity sharing only spans this one call.
    write(itemList$$0, parcel, flags, new SlotList());
  }

  public static void write(SelectionScreenItemContainer.ItemList itemList, Parcel parcel, int parcelableFlags, SlotList identityMap) {
    // A list already recorded is written as its key alone, and read returns the stored instance
    // for that key.
    int identity = identityMap.indexOf(itemList);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.add(itemList));
      if (itemList.items == null) {
        // The value -1 marks a null list so that read can tell it apart from an empty list, which
        // writes a count of 0.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(itemList.items.size());
        for (java.lang.String s1 : itemList.items) {
          parcel.writeString(s1);
        }
      }
    }
  }

  public static SelectionScreenItemContainer.ItemList read(Parcel parcel, SlotList slotList) {
    int key = parcel.readInt();
    if (slotList.hasIndex(key)) {
      // An empty slot at a known key means that instance is still being built further up the call.
      // read treats this as a loop and refuses to continue.
      if (slotList.isEmptyAt(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SelectionScreenItemContainer.ItemList) slotList.get(key);
    }
    // The slot stays empty until the list has been built. Both this reserved index and the
    // incoming key then point at the same new object.
    int index = slotList.addEmptySlot();
    int size = parcel.readInt();
    ArrayList<String> newValue;
    if (size < 0) {
      newValue = null;
    } else {
      // For example, the stream 2, "a", "b" yields ["a", "b"], and a size of -1 yields a list
      // whose items are null.
      newValue = new ArrayList<String>(size);
      for (int i = 0; i < size; i++) {
        newValue.add(parcel.readString());
      }
    }
    SelectionScreenItemContainer.ItemList itemList = new SelectionScreenItemContainer.ItemList(newValue);
    slotList.setAt(index, itemList);
    slotList.setAt(key, itemList);
    return itemList;
  }

  @Override
  public SelectionScreenItemContainer.ItemList getParcel() {
    return itemList$$0;
  }

}
