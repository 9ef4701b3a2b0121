/*
 * Builds SELECT statements by joining the caller's table and condition text into SQL, then runs
 * them through rawQuery on the held database with no bound arguments, returning the resulting
 * Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseQueries
{
    public SQLiteDatabase database;

    public DatabaseQueries(final SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor rawQuery(final String str) {
        return this.database.rawQuery(str, null);
    }

    public <T> Cursor selectAll(final String str) {
        return this.rawQuery("SELECT * FROM " + str);
    }

    /**
     * The condition is pasted in as given, and LIMIT 1 is added. For example, table t with
     * condition x=1 becomes SELECT * FROM t WHERE x=1 LIMIT 1.
     */
    public <T> Cursor selectOneWhere(String table, final String str) {
        table = "SELECT * FROM " + table;
        return this.rawQuery(table + " WHERE " + str + " LIMIT 1");
    }
}
