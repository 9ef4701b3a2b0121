/*
 * Writes a boolean array to a Parcel as its length followed by its elements, using -1 in place of
 * the length for null, and reads it back in the same order.
 */
package unnamed;

import android.os.Parcel;

/**
 * BooleanArraySerializer serializes boolean arrays
 */
public class BooleanArraySerializer implements TypedModelLoader<boolean[]> {

    @Override
    public void toParcel(boolean[] data, Parcel dest) {
        if (data == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(data.length);
            dest.writeBooleanArray(data);
        }
    }

    @Override
    public boolean[] fromParcel(Parcel source) {
        int count = source.readInt();
        boolean[] value = null;
        if (count != -1) {
            // The length read first sizes the array, so readBooleanArray fills a buffer of exactly
            // the written length.
            value = new boolean[count];
            source.readBooleanArray(value);
        }
        return value;
    }

}
