/*
 * Tests array membership with null-tolerant equality; a null array counts as empty, giving false.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

public final class ArrayUtils {

    public static <T> boolean contains(T[] array, T value) {

        int i = array != null ? array.length : 0;
        for (int j = 0; j < i; j++) {
            if (Objects.equal(array[j], value)) return true;
        }
        return false;
    }
}
