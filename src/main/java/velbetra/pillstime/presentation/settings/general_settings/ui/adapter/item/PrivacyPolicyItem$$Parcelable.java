/*
 * Wraps a PrivacyPolicyItem so it can be passed through an Android Parcel and rebuilt on the other
 * side. writeToParcel and createFromParcel each start a fresh SlotList and hand it to the static
 * write and read, which use it as a table of handles for the items met during that one call. The
 * item carries no fields, so in both branches write puts a single int handle into the parcel. read
 * either returns an item already built under that handle or makes a new one. write and read must
 * keep the same int order for the stream to line up.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class PrivacyPolicyItem$$Parcelable
    implements Parcelable, ParcelWrapper<PrivacyPolicyItem>
{

    public PrivacyPolicyItem privacyPolicyItem$$0;

    public PrivacyPolicyItem$$Parcelable(PrivacyPolicyItem privacyPolicyItem$$2)
    {
        privacyPolicyItem$$0 = privacyPolicyItem$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(privacyPolicyItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(PrivacyPolicyItem privacyPolicyItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        // A handle the list already finds is written alone, so a repeated reference is read back
        // as the item built earlier, not as a second copy.
        int handle$$0 = identityMap$$0.indexOf(privacyPolicyItem$$1);
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(privacyPolicyItem$$1));
        }
    }

    @Override
    public PrivacyPolicyItem getParcel()
    {
        return privacyPolicyItem$$0;
    }

    public static final Parcelable.Creator<PrivacyPolicyItem$$Parcelable> CREATOR = new Parcelable.Creator<PrivacyPolicyItem$$Parcelable>() {

        @Override
        public PrivacyPolicyItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new PrivacyPolicyItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public PrivacyPolicyItem$$Parcelable[] newArray(int size)
        {
            return new PrivacyPolicyItem$$Parcelable[size];
        }

    }
;

    public static PrivacyPolicyItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        int handle$$1 = parcel$$1.readInt();
        PrivacyPolicyItem privacyPolicyItem$$1;
        if (identityMap$$1.hasIndex(handle$$1))
        {
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (PrivacyPolicyItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            // The slot is reserved before the item exists and filled just after, and a handle
            // pointing at a still-empty slot is what read rejects above as a loop.
            int key$$0 = identityMap$$1.addEmptySlot();
            privacyPolicyItem$$1 = new PrivacyPolicyItem();
            identityMap$$1.setAt(key$$0, privacyPolicyItem$$1);
            identityMap$$1.setAt(handle$$1, privacyPolicyItem$$1);
            return privacyPolicyItem$$1;
        }
    }

}
