/*
 * Turns a ReportItem into parcel data and back, serving both Android's Parcelable and Parceler's
 * ParcelWrapper interfaces. The item has no fields, so only a handle int is ever written. Handles
 * live in a SlotList that writeToParcel and createFromParcel create fresh on each call, so a
 * handle only has meaning within one write pass or one read pass.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class ReportItem$$Parcelable
    implements Parcelable, ParcelWrapper<ReportItem>
{

    public ReportItem reportItem$$0;

    public ReportItem$$Parcelable(ReportItem reportItem$$2)
    {
        reportItem$$0 = reportItem$$2;
    }

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        // A new SlotList on every call keeps handles from an earlier parcel out of this one.
        write(reportItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(ReportItem reportItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        int handle$$0 = identityMap$$0.indexOf(reportItem$$1);
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(reportItem$$1));
        }
    }

    @Override
    public ReportItem getParcel()
    {
        return reportItem$$0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
     * Parcel.
     */
    public static final Parcelable.Creator<ReportItem$$Parcelable> CREATOR = new Parcelable.Creator<ReportItem$$Parcelable>() {

        @Override
        public ReportItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new ReportItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public ReportItem$$Parcelable[] newArray(int size)
        {
            return new ReportItem$$Parcelable[size];
        }

    }
;

    public static ReportItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        int handle$$1 = parcel$$1.readInt();
        ReportItem reportItem$$1;
        if (identityMap$$1.hasIndex(handle$$1))
        {
            // An empty slot at this handle means its item was reserved but not yet filled, so the
            // read stops with an exception instead of returning an unfinished item.
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (ReportItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            int key$$0 = identityMap$$1.addEmptySlot();
            reportItem$$1 = new ReportItem();
            identityMap$$1.setAt(key$$0, reportItem$$1);
            identityMap$$1.setAt(handle$$1, reportItem$$1);
            return reportItem$$1;
        }
    }

}
