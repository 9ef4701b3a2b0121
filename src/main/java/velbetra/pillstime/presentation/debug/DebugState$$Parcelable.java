/*
 * Parcelable wrapper that writes and reads a DebugState with an identity list, so an instance seen
 * earlier in the same parcel is written only as its index. write emits the index followed by the
 * two flags as 0 or 1, and read consumes the same sequence to rebuild the object, reusing an
 * instance already registered under that index.
 */
package velbetra.pillstime.presentation.debug;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import unnamed.SlotList;

public class DebugState$$Parcelable implements Parcelable, ParcelWrapper<velbetra.pillstime.presentation.debug.DebugState> {

    public velbetra.pillstime.presentation.debug.DebugState debugState;

    public DebugState$$Parcelable(velbetra.pillstime.presentation.debug.DebugState state) {
        debugState = state;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(debugState, parcel, flags, new SlotList());
    }

    public static void write(velbetra.pillstime.presentation.debug.DebugState state, android.os.Parcel parcel, int flags, SlotList identityMap) {
        int id = identityMap.indexOf(state);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // The index returned by add is written before the fields, and read expects the two
            // flags right after it.
            parcel.writeInt(identityMap.add(state));
            parcel.writeInt(state.isProVersionIgnored ? 1 : 0);
            parcel.writeInt(state.canAcknowledgePurchase ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public velbetra.pillstime.presentation.debug.DebugState getParcel() {
        return debugState;
    }

    public static final Creator<velbetra.pillstime.presentation.debug.DebugState$$Parcelable> CREATOR = new Creator<velbetra.pillstime.presentation.debug.DebugState$$Parcelable>() {

        @Override
        public velbetra.pillstime.presentation.debug.DebugState$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new velbetra.pillstime.presentation.debug.DebugState$$Parcelable(read(parcel, new SlotList()));
        }

        @Override
        public velbetra.pillstime.presentation.debug.DebugState$$Parcelable[] newArray(int size) {
            return new velbetra.pillstime.presentation.debug.DebugState$$Parcelable[size];
        }
    };

    public static velbetra.pillstime.presentation.debug.DebugState read(android.os.Parcel parcel, SlotList identityMap) {
        velbetra.pillstime.presentation.debug.DebugState state;
        int id = parcel.readInt();
        // An index that is already present but still empty means the object is still being built
        // further up the same read, which is reported as an instance loop.
        if (identityMap.hasIndex(id)) {
            if (identityMap.isEmptyAt(id))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (velbetra.pillstime.presentation.debug.DebugState) identityMap.get(id);
        } else {
            // The slot is reserved and filled before the fields are read, so nested references to
            // this object met while reading resolve to it.
            int reservation = identityMap.addEmptySlot();
            state = new velbetra.pillstime.presentation.debug.DebugState();
            identityMap.setAt(reservation, state);
            state.isProVersionIgnored = parcel.readInt() == 1;
            state.canAcknowledgePurchase = parcel.readInt() == 1;
            // The instance is also stored under the index read from the parcel, so later
            // references carrying that index return it.
            identityMap.setAt(id, state);
            return state;
        }
    }

}
