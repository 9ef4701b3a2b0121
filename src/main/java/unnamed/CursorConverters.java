package unnamed;

import android.database.Cursor;

/**
 * Turns the cursor's current row into one object.
 */
public interface CursorConverters<T> {
    T convert(Cursor cursor);
}
