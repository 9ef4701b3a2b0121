package unnamed;

import android.database.Cursor;

/**
 * One query run by Database.query on the open database.
 */
public interface CursorQuery {
    Cursor query(DatabaseQueries db);
}
