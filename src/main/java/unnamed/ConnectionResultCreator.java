/*
 * Walks the parcel field by field until the end position the object header reports, picking each
 * value by its field id and skipping any id it does not know. ensureAtEnd then checks that the
 * parcel position matches that end before the result is built. newArray only allocates a typed
 * ConnectionResult array for Parcelable.Creator.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ConnectionResult from a SafeParcel-encoded Parcel. Field ids 2 to 4 map to the
 * public constructor's arguments in order; field 1 (the version code) is read and not kept.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {

        // The returned value is the end position of this object in the parcel and bounds the loop
        // below.
        int i = SafeParcelReader.validateObjectHeader(in);
        int statusCode = 0;
        int errorCode = 0;
        PendingIntent pendingIntent = null;
        String extra = null;

        while (in.dataPosition() < i) {

            // Each header packs the field id and size; the readers below take it to know how much
            // to consume.
            int k = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(k)) {

                case 1:
                    statusCode = SafeParcelReader.readInt(in, k);
                    break;

                case 2:
                    errorCode = SafeParcelReader.readInt(in, k);
                    break;

                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(in, k, PendingIntent.CREATOR);
                    break;

                case 4:
                    extra = SafeParcelReader.createString(in, k);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(in, k);
            }
        }

        SafeParcelReader.ensureAtEnd(in, i);
        return new ConnectionResult(errorCode, pendingIntent, extra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
