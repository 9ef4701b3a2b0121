/*
 * Makes a State transferable through an Android Parcel using Parceler's identity tracking. State
 * has no fields, so write stores only an integer id, and read rebuilds an empty State from it. A
 * single IdentityCollection is shared across one write pass and another across one read pass.
 * Within a pass, the same instance is written as the same id and read back as one shared object.
 */
package velbetra.pillstime.presentation.settings.subscription_info;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class State$$Parcelable implements android.os.Parcelable, ParcelWrapper<velbetra.pillstime.presentation.settings.subscription_info.State> {

  /**
   * The wrapped instance; getParcel returns it and writeToParcel writes it.
   */
  public velbetra.pillstime.presentation.settings.subscription_info.State state$$0;

  public State$$Parcelable(velbetra.pillstime.presentation.settings.subscription_info.State state$$0) {
    this.state$$0 = state$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection is used for each write, so ids only have meaning within this one parcel.
    write(state$$0, parcel$$0, flags, new IdentityCollection());
  }

  // Writes the known id of an already written instance, otherwise registers it under a new id.
  public static void write(velbetra.pillstime.presentation.settings.subscription_info.State state$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // getKey yields -1 for an instance not yet registered in this collection.
    int identity$$1 = identity$$0.getKey(state$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      // put registers the instance and returns its new id, which is the value written. Writing the
      // same object a second time into the same collection takes the branch above and writes that
      // id again.
      parcel$$1.writeInt(identity$$0.put(state$$1));
    }
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public velbetra.pillstime.presentation.settings.subscription_info.State getParcel() {
    return state$$0;
  }

  /**
   * Android looks up a public static field named CREATOR to rebuild this type from a Parcel.
   */
  public static final android.os.Parcelable.Creator<velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable> CREATOR = new android.os.Parcelable.Creator<velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable>() {
    @Override
    public velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable createFromParcel(
        android.os.Parcel parcel$$2) {
      // Reading also starts from a fresh IdentityCollection, matching the fresh one used in writeToParcel.
      return new velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable(
          read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable[] newArray(
        int size) {
      return new velbetra.pillstime.presentation.settings.subscription_info.State$$Parcelable[size];
    }
  };

  // Returns an already read instance by its id, otherwise creates and registers a new one.
  public static velbetra.pillstime.presentation.settings.subscription_info.State read(
      android.os.Parcel parcel$$3, IdentityCollection identity$$2) {
    // Reads the id written by write. The instance carries no other data.
    int identity$$3 = parcel$$3.readInt();
    if (identity$$2.containsKey(identity$$3)) {
      // A reserved id stands for an instance still being built, so meeting it again signals a
      // reference loop.
      if (identity$$2.isReserved(identity$$3)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (velbetra.pillstime.presentation.settings.subscription_info.State) identity$$2.get(identity$$3);
    } else {
      // A new id is reserved before the object exists, so a reference back to it during
      // construction is caught as a loop.
      int realIdentity$$0 = identity$$2.reserve();
      // State has a no-argument constructor and no fields, so nothing further is read from the
      // parcel.
      velbetra.pillstime.presentation.settings.subscription_info.State state$$2 = new velbetra.pillstime.presentation.settings.subscription_info.State();
      identity$$2.put(realIdentity$$0, state$$2);
      // The object is stored under both the reserved id and the id from the parcel, so later reads
      // of either id return this instance.
      identity$$2.put(identity$$3, state$$2);
      return state$$2;
    }
  }
}
