/*
 * Rebuilds a Feature from a Parcel in safe-parcel form. The object header gives the position where
 * the object ends, then fields are read by id until that position and passed to the Feature
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Return a Feature from the data in {@code parcel}.
 */
public final class FeatureCreator implements Parcelable.Creator {

    /**
     * Create a Feature.
     *
     * @see Parcelable.Creator
     *
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int version = 0;
        // null, 0 and -1 remain as the results when the matching field is absent from the parcel.
        long longVersion = -1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    version = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    longVersion = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    // Unknown field ids are skipped by their encoded size, so a parcel carrying
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end position from the header, so a malformed
        // parcel is rejected rather than misread.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new Feature(name, version, longVersion);
    }

    /**
     * Create an array of Features.
     *
     * @see Parcelable.Creator
     *
     */
    @Override
    public final Object[] newArray(int size) {
        return new Feature[size];
    }
}
