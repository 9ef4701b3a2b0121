/*
 * Wraps a SelectionScreenItemContainer.ResourceList for Parcel transfer by writing an identity key
 * and then the resource id as one int. A SlotList passed through write and read records instances
 * by key, so a repeated reference is written as its key alone and read back as the same object.
 * CREATOR calls read with a new SlotList, and writeToParcel calls write with a new one.
 */
package velbetra.pillstime.presentation.settings.selection;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

@SuppressWarnings("ALL")
public class SelectionScreenItemContainer$ResourceList$$Parcelable
    implements Parcelable, ParcelWrapper<SelectionScreenItemContainer.ResourceList> {

  public static final Creator<SelectionScreenItemContainer$ResourceList$$Parcelable> CREATOR = new Creator<SelectionScreenItemContainer$ResourceList$$Parcelable>() {
    @Override
    public SelectionScreenItemContainer$ResourceList$$Parcelable createFromParcel(Parcel parcel) {
      return new SelectionScreenItemContainer$ResourceList$$Parcelable(read(parcel, new SlotList()));
    }

    @Override
    public SelectionScreenItemContainer$ResourceList$$Parcelable[] newArray(int size) {
      return new SelectionScreenItemContainer$ResourceList$$Parcelable[size];
    }
  };

  public SelectionScreenItemContainer.ResourceList resourceList$$0;

  public SelectionScreenItemContainer$ResourceList$$Parcelable(SelectionScreenItemContainer.ResourceList resourceList$$0) {
    this.resourceList$$0 = resourceList$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(resourceList$$0, parcel, flags, new SlotList());
  }

  public static void write(SelectionScreenItemContainer.ResourceList resourceList, Parcel parcel, int parcelableFlags, SlotList identityMap) {
    int identity = identityMap.indexOf(resourceList);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.add(resourceList));
      // Only resourceId is stored: a list holding some id writes its key and then that id, and
      // read passes the id straight to the constructor.
      parcel.writeInt(resourceList.resourceId);
    }
  }

  public static SelectionScreenItemContainer.ResourceList read(Parcel parcel, SlotList slotList) {
    int key = parcel.readInt();
    if (slotList.hasIndex(key)) {
      // An empty slot at a known key means that object is still mid-construction, so read stops
      // with ParcelerRuntimeException rather than returning an empty entry.
      if (slotList.isEmptyAt(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SelectionScreenItemContainer.ResourceList) slotList.get(key);
    }
    // The slot is reserved before the int is read. Afterwards both the reserved index and the
    // incoming key point at the new object.
    int index = slotList.addEmptySlot();
    SelectionScreenItemContainer.ResourceList resourceList = new SelectionScreenItemContainer.ResourceList(parcel.readInt());
    slotList.setAt(index, resourceList);
    slotList.setAt(key, resourceList);
    return resourceList;
  }

  @Override
  public SelectionScreenItemContainer.ResourceList getParcel() {
    return resourceList$$0;
  }

}
