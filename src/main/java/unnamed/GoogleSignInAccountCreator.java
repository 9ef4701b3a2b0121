/*
 * Rebuilds a GoogleSignInAccount from a parcel in the SafeParcel format. The object header gives
 * the end offset, and the loop reads one field header at a time, dispatching on the field id until
 * the data position reaches that end. Fields that never appear keep null or 0, and unknown ids are
 * skipped. A missing scope list becomes an empty set, and scopes from the list go into a HashSet.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's data ends, and it bounds
        // the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0;
        int versionCode = 0;
        // Field order does not matter; if an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    // Read into a local but not passed on to the account.
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    email = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    // Unpacked with Uri.CREATOR as a nested parcelable.
                    photoUrl = (Uri) SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    // Stays 0 when field 8 is absent.
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 10:
                    // May stay null when field 10 is absent; the return statement turns that into
                    // an empty set.
                    grantedScopes = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                    break;
                case 11:
                    givenName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    familyName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    // Moves past the field's declared size, so parcels that carry extra fields
                    // still read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the loop did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The full constructor is not public; the public factory takes every field but the version
        // code (1) and the server auth code (7), which are read and not kept.
        return GoogleSignInAccount.zab(id, idToken, email, displayName, givenName, familyName, photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes == null ? new HashSet<Scope>() : new HashSet<Scope>(grantedScopes));
    }

    @Override
    public final Object[] newArray(int i) {
        // An array of length i, typed as GoogleSignInAccount so it can hold the created accounts.
        return new GoogleSignInAccount[i];
    }
}
