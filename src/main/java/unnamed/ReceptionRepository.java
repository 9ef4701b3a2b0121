package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime._logic.BroadcastReceiver.NotificationReceiver;
import velbetra.pillstime._logic.PillsTimeApp;

import org.joda.time.DateTime;

/**
 * Reads and writes the Reception table: a doctor's receptions with their reminder offset and
 * status (1 planned, 2 deferred, 3 done, 0 cancelled).
 */
public class ReceptionRepository {
    public Database database;

    public ReceptionRepository(Database database) {
        this.database = database;
    }

    /**
     * Returns null when no row has the id.
     */
    public NotificationRecord getReception(long id) {
        return findById(id);
    }

    public NotificationRecord findById(long id) {
        Cursor cursor = database.rawQuery("SELECT * FROM Reception WHERE Reception.id = ?", String.valueOf(id));
        try {
            return cursor.isAfterLast() ? null : new NotificationRecord(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * The planned or deferred reception whose reminder (time minus offset) comes first after the
     * given time; null when there is none.
     */
    public NotificationRecord getNextRecordAfter(DateTime time) {
        Cursor cursor = database.rawQuery("SELECT * FROM Reception"
                + " WHERE Reception.time - Reception.notificationOffsetTime > CAST(? AS INTEGER)"
                + " AND (Reception.status = 1 OR Reception.status = 2)"
                + " ORDER BY Reception.time - Reception.notificationOffsetTime ASC LIMIT 1",
                String.valueOf(time.getMillis()));
        try {
            return cursor.isAfterLast() ? null : new NotificationRecord(cursor);
        } finally {
            cursor.close();
        }
    }

    public List<NotificationRecord> findByDoctorId(long doctorId) {
        return readAll(database.rawQuery("SELECT * FROM Reception WHERE Reception.doctorId = ?"
                + " ORDER BY Reception.time ASC", String.valueOf(doctorId)));
    }

    /**
     * Receptions whose time lies from start up to (not including) end, earliest first.
     */
    public List<NotificationRecord> getReceptionsBetween(DateTime start, DateTime end) {
        return readAll(database.rawQuery("SELECT * FROM Reception WHERE Reception.time >= ?"
                + " AND Reception.time < ? ORDER BY Reception.time ASC",
                String.valueOf(start.getMillis()), String.valueOf(end.getMillis())));
    }

    private static List<NotificationRecord> readAll(Cursor cursor) {
        List<NotificationRecord> records = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            records.add(new NotificationRecord(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return records;
    }

    /**
     * Adds the reception as planned (status 1) and returns its id.
     */
    public long insert(NotificationRecord record) {
        ContentValues values = toValues(record);
        values.put("status", 1);
        long id = database.insert("Reception", values);
        refreshNotifications();
        return id;
    }

    /**
     * Writes every column of the record's row.
     */
    public void save(NotificationRecord record) {
        database.update("Reception", record.getRecordId(), toValues(record));
        refreshNotifications();
    }

    public final ContentValues toValues(NotificationRecord record) {
        ContentValues values = new ContentValues();
        values.put("time", record.getTime());
        values.put("notificationType", record.getNotificationType());
        values.put("notificationOffsetTime", record.getNotificationOffset());
        values.put("note", record.getNote());
        values.put("doctorId", record.getDoctorId());
        values.put("status", record.getStatus());
        return values;
    }

    public final void refreshNotifications() {
        PillsTimeApp.getAppContext().sendBroadcast(new Intent(PillsTimeApp.getAppContext(), NotificationReceiver.class)
                .setAction("velbetra.intent.REFRESH_RECEPTION_NOTIFICATION"));
    }
}
