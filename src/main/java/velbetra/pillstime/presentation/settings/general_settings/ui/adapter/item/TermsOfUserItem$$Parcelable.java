/*
 * Moves a TermsOfUserItem through a Parcel as a single int handle, since the item has no fields.
 * writeToParcel and createFromParcel each open a new SlotList and pass it to the static write and
 * read. Because write and read take the list as an argument, one list can be shared across several
 * calls in one pass.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class TermsOfUserItem$$Parcelable
    implements Parcelable, ParcelWrapper<TermsOfUserItem>
{

    public TermsOfUserItem termsOfUserItem$$0;

    public TermsOfUserItem$$Parcelable(TermsOfUserItem termsOfUserItem$$2)
    {
        termsOfUserItem$$0 = termsOfUserItem$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(termsOfUserItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(TermsOfUserItem termsOfUserItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        int handle$$0 = identityMap$$0.indexOf(termsOfUserItem$$1);
        // A result of -1 from indexOf marks an item not yet written in this pass.
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(termsOfUserItem$$1));
        }
    }

    @Override
    public TermsOfUserItem getParcel()
    {
        return termsOfUserItem$$0;
    }

    public static final Parcelable.Creator<TermsOfUserItem$$Parcelable> CREATOR = new Parcelable.Creator<TermsOfUserItem$$Parcelable>() {

        @Override
        public TermsOfUserItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new TermsOfUserItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public TermsOfUserItem$$Parcelable[] newArray(int size)
        {
            return new TermsOfUserItem$$Parcelable[size];
        }

    }
;

    public static TermsOfUserItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        // The handle is read first because it decides whether an item is looked up or built.
        int handle$$1 = parcel$$1.readInt();
        TermsOfUserItem termsOfUserItem$$1;
        if (identityMap$$1.hasIndex(handle$$1))
        {
            // A handle whose slot is reserved but still empty points at an item in
            // mid-construction, so the read fails rather than hand out an unfinished object.
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (TermsOfUserItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            int key$$0 = identityMap$$1.addEmptySlot();
            // With no fields to restore, the no-argument constructor alone rebuilds the item.
            termsOfUserItem$$1 = new TermsOfUserItem();
            identityMap$$1.setAt(key$$0, termsOfUserItem$$1);
            identityMap$$1.setAt(handle$$1, termsOfUserItem$$1);
            return termsOfUserItem$$1;
        }
    }

}
