/*
 * Lets a SubscriptionInfoItem travel in a Parcel through Parceler's ParcelWrapper. The item has no
 * fields, so write emits a single int handle. read turns that handle back into an item, building a
 * fresh one the first time a handle appears. Both sides keep a SlotList of the items seen so far.
 * writeToParcel and createFromParcel each make a new list, so handles never cross between parcels.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class SubscriptionInfoItem$$Parcelable
    implements Parcelable, ParcelWrapper<SubscriptionInfoItem>
{

    public SubscriptionInfoItem subscriptionInfoItem$$0;

    public SubscriptionInfoItem$$Parcelable(SubscriptionInfoItem subscriptionInfoItem$$2)
    {
        subscriptionInfoItem$$0 = subscriptionInfoItem$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(subscriptionInfoItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(SubscriptionInfoItem subscriptionInfoItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        // When indexOf gives -1, the item is new to this pass, so it is added and the value add
        // returns becomes its handle.
        int handle$$0 = identityMap$$0.indexOf(subscriptionInfoItem$$1);
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(subscriptionInfoItem$$1));
        }
    }

    /**
     * Returns the wrapped item, which createFromParcel fills from read.
     */
    @Override
    public SubscriptionInfoItem getParcel()
    {
        return subscriptionInfoItem$$0;
    }

    public static final Parcelable.Creator<SubscriptionInfoItem$$Parcelable> CREATOR = new Parcelable.Creator<SubscriptionInfoItem$$Parcelable>() {

        @Override
        public SubscriptionInfoItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new SubscriptionInfoItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public SubscriptionInfoItem$$Parcelable[] newArray(int size)
        {
            return new SubscriptionInfoItem$$Parcelable[size];
        }

    }
;

    public static SubscriptionInfoItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        int handle$$1 = parcel$$1.readInt();
        SubscriptionInfoItem subscriptionInfoItem$$1;
        if (identityMap$$1.hasIndex(handle$$1))
        {
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (SubscriptionInfoItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            // Reserving the slot first and filling it with the finished item afterwards is what
            // lets the empty-slot check above spot a reference to an item still being built.
            int key$$0 = identityMap$$1.addEmptySlot();
            subscriptionInfoItem$$1 = new SubscriptionInfoItem();
            identityMap$$1.setAt(key$$0, subscriptionInfoItem$$1);
            identityMap$$1.setAt(handle$$1, subscriptionInfoItem$$1);
            return subscriptionInfoItem$$1;
        }
    }

}
