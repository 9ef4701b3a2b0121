/*
 * Packs a SubscriptionItem into a Parcel and unpacks it for code that passes items through
 * Android's Parcelable machinery. The item holds no state, so its whole parcel form is one int
 * handle. write looks the item up in a SlotList and writes its existing handle, or adds it and
 * writes the new one. read uses the handle either to return an item already built or to make one.
 * A fresh SlotList is created for each top-level write and read.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class SubscriptionItem$$Parcelable
    implements Parcelable, ParcelWrapper<SubscriptionItem>
{

    /**
     * Item held by this wrapper; the constructor sets it and getParcel returns it.
     */
    public SubscriptionItem subscriptionItem$$0;

    public SubscriptionItem$$Parcelable(SubscriptionItem subscriptionItem$$2)
    {
        subscriptionItem$$0 = subscriptionItem$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(subscriptionItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(SubscriptionItem subscriptionItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        int handle$$0 = identityMap$$0.indexOf(subscriptionItem$$1);
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(subscriptionItem$$1));
        }
    }

    @Override
    public SubscriptionItem getParcel()
    {
        return subscriptionItem$$0;
    }

    /**
     * createFromParcel and newArray let Android rebuild single wrappers and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<SubscriptionItem$$Parcelable> CREATOR = new Parcelable.Creator<SubscriptionItem$$Parcelable>() {

        @Override
        public SubscriptionItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new SubscriptionItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public SubscriptionItem$$Parcelable[] newArray(int size)
        {
            return new SubscriptionItem$$Parcelable[size];
        }

    }
;

    public static SubscriptionItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        int handle$$1 = parcel$$1.readInt();
        SubscriptionItem subscriptionItem$$1;
        // A known handle means this item was already read earlier in the same pass, so it is
        // returned again to keep shared references shared.
        if (identityMap$$1.hasIndex(handle$$1))
        {
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (SubscriptionItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            int key$$0 = identityMap$$1.addEmptySlot();
            subscriptionItem$$1 = new SubscriptionItem();
            identityMap$$1.setAt(key$$0, subscriptionItem$$1);
            identityMap$$1.setAt(handle$$1, subscriptionItem$$1);
            return subscriptionItem$$1;
        }
    }

}
