/*
 * Carries a SleepModeItem across a Parcel. The first time write sees an item, it writes the handle
 * and then the isEnabled flag as an int; later sightings of that item in the same SlotList write
 * the handle alone. read mirrors this: it reads the handle and returns the already-built item if
 * the list holds one. Otherwise it reads the flag and builds a new item. Because the flag follows
 * only a new handle, the two methods must stay in step, or every later int is misread.
 */
package velbetra.pillstime.presentation.settings.general_settings.ui.adapter.item;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class SleepModeItem$$Parcelable
    implements Parcelable, ParcelWrapper<SleepModeItem>
{

    public SleepModeItem sleepModeItem$$0;

    public SleepModeItem$$Parcelable(SleepModeItem sleepModeItem$$2)
    {
        sleepModeItem$$0 = sleepModeItem$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(sleepModeItem$$0, parcel$$0, flags, new SlotList());
    }

    public static void write(SleepModeItem sleepModeItem$$1, Parcel parcel$$1, int flags$$0, SlotList identityMap$$0)
    {
        int handle$$0 = identityMap$$0.indexOf(sleepModeItem$$1);
        if (handle$$0 != -1)
        {
            parcel$$1.writeInt(handle$$0);
        } else
        {
            parcel$$1.writeInt(identityMap$$0.add(sleepModeItem$$1));
            // true is written as 1 and false as 0; read treats only 1 as true, so any other int
            // comes back false.
            parcel$$1.writeInt(sleepModeItem$$1.isEnabled ? 1 : 0);
        }
    }

    @Override
    public SleepModeItem getParcel()
    {
        return sleepModeItem$$0;
    }

    public static final Parcelable.Creator<SleepModeItem$$Parcelable> CREATOR = new Parcelable.Creator<SleepModeItem$$Parcelable>() {

        @Override
        public SleepModeItem$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new SleepModeItem$$Parcelable(read(parcel$$0, new SlotList()));
        }

        @Override
        public SleepModeItem$$Parcelable[] newArray(int size)
        {
            return new SleepModeItem$$Parcelable[size];
        }

    }
;

    public static SleepModeItem read(Parcel parcel$$1, SlotList identityMap$$1)
    {
        int handle$$1 = parcel$$1.readInt();
        SleepModeItem sleepModeItem$$1;
        if (identityMap$$1.hasIndex(handle$$1))
        {
            if (identityMap$$1.isEmptyAt(handle$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (SleepModeItem)identityMap$$1.get(handle$$1);
            }
        } else
        {
            int key$$0 = identityMap$$1.addEmptySlot();
            // The flag is read after the slot is reserved and before the item is built, matching
            // the order write used; for example, a stored 1 gives new SleepModeItem(true).
            boolean isEnabled = parcel$$1.readInt() == 1;
            sleepModeItem$$1 = new SleepModeItem(isEnabled);
            identityMap$$1.setAt(key$$0, sleepModeItem$$1);
            identityMap$$1.setAt(handle$$1, sleepModeItem$$1);
            return sleepModeItem$$1;
        }
    }

}
