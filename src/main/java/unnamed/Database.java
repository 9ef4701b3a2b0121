package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app's wrapper of the open SQLite database that every DAO takes. All calls run on the
 * caller's thread, so a setter can read its own write back at once.
 */
public class Database {
    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Runs the SQL and returns the cursor already moved to its first row (isAfterLast on an empty
     * result), as the DAOs' read loops expect.
     */
    public Cursor rawQuery(String sql, String... args) {
        Cursor cursor = database.rawQuery(sql, args);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Maps every row of the query's cursor and closes it.
     */
    public <T> List<T> query(CursorQuery query, CursorConverters<T> converter) {
        Cursor cursor = query.query(new DatabaseQueries(database));
        List<T> result = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    result.add(converter.convert(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int update(String table, long id, ContentValues values) {
        return database.update(table, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Updates every row: for the one-row tables Settings and AppEventInfo.
     */
    public int update(String table, ContentValues values) {
        return database.update(table, values, null, null);
    }

    /**
     * Updates the one-row table's row, or inserts it when the table is empty.
     */
    public void save(String table, ContentValues values) {
        if (update(table, values) == 0) {
            insert(table, values);
        }
    }

    public int delete(String table, String whereClause) {
        return database.delete(table, whereClause, null);
    }

    /**
     * Runs the writer's calls on table in one transaction. type names the model written.
     */
    public void write(Class<?> type, String table, RecordWriter writer) {
        runInTransaction(() -> writer.write(new RecordUpdater(database, table)));
    }

    public void runInTransaction(Runnable work) {
        database.beginTransaction();
        try {
            work.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs work in a transaction, then afterCommit once it is committed.
     */
    public void runInTransaction(Runnable work, Runnable afterCommit) {
        runInTransaction(work);
        afterCommit.run();
    }

    public <T> T runInTransaction(Callable<T> work) {
        database.beginTransaction();
        try {
            T result = work.call();
            database.setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            database.endTransaction();
        }
    }
}
