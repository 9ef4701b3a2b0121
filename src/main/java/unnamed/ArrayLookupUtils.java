/*
 * Looks up the value paired with a key across two parallel arrays and returns the first match, or
 * null when no key matches.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class ArrayLookupUtils {

    public  static String findPairedValue(String value, String[] keys, String[] values) {
        Preconditions.checkNotNull(keys);
        Preconditions.checkNotNull(values);
        // Only indices present in both arrays are searched, so keys or values past the shorter
        // length are ignored; a null value matches a null key.
        int minLength = Math.min(keys.length, values.length);

        for (int i = 0; i < minLength; ++i) {
            String thisKey = keys[i];
            if (value == null && thisKey == null) {
                return values[i];
            }

            if (value != null && value.equals(thisKey)) {
                return values[i];
            }
        }

        return null;
    }
}
