package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Collects column values for the table of one Database.write call. A where call updates the rows
 * it selects with the collected values, insert adds a row with them; both then start a new empty
 * set of values. delete runs at once.
 */
public final class RecordUpdater {
    public final SQLiteDatabase database;
    public final String table;
    public final ContentValues values = new ContentValues();

    public RecordUpdater(SQLiteDatabase database, String table) {
        this.database = database;
        this.table = table;
    }

    public void put(String column, Object value) {
        if (value == null) values.putNull(column);
        else if (value instanceof Long) values.put(column, (Long) value);
        else if (value instanceof Integer) values.put(column, (Integer) value);
        else if (value instanceof Float) values.put(column, (Float) value);
        else if (value instanceof Double) values.put(column, (Double) value);
        else if (value instanceof Boolean) values.put(column, (Boolean) value);
        else values.put(column, value.toString());
    }

    /**
     * Updates the rows whose column equals value.
     */
    public void whereEquals(String column, Object value) {
        where(column + " = ?", new String[]{String.valueOf(value)});
    }

    public void where(String whereClause, String[] whereArgs) {
        database.update(table, values, whereClause, whereArgs);
        values.clear();
    }

    public long insert(String table) {
        long id = database.insert(table, null, values);
        values.clear();
        return id;
    }

    public void delete(String table, String whereClause, String[] whereArgs) {
        database.delete(table, whereClause, whereArgs);
    }
}
