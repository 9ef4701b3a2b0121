/*
 * Holds one notification record tied to a doctor, built either from explicit values or from the
 * current row of a Cursor. The fields are public and can change after construction.
 * getRemainingTime derives the time left by subtracting the stored offset from the stored time.
 */
package unnamed;

import android.database.Cursor;

public class NotificationRecord implements DoctorItem{
    public long recordId;
    public long time;
    public int notificationType;
    public long notificationOffset;
    public String note;
    public long doctorId;
    public int status;

    public NotificationRecord( long recordId, long time, int notificationType, long notificationOffset, String note, long doctorId, int status) {
        this.recordId = recordId;
        this.time = time;
        this.notificationType = notificationType;
        this.notificationOffset = notificationOffset;
        this.note = note;
        this.doctorId = doctorId;
        this.status = status;
    }

    public int getNotificationType() {

        return notificationType;
    }

    public long getRecordId() {
        return recordId;
    }

    public long getNotificationOffset() {
        return notificationOffset;
    }

    /**
     * With time 1000000 and offset 900000 this returns 100000, in whatever unit both values are
     * stored.
     */
    public long getRemainingTime() {
        return time - notificationOffset;
    }

    public long getTime() {
        return time;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return status;
    }

    public long getDoctorId() {
        return doctorId;
    }

    /**
     * Reads the row the cursor already points at; the cursor is never moved here.
     */
    public NotificationRecord(Cursor cursor) {
        // Columns are found by name, so the query only needs to include them and their order does
        // not matter.
        int idIndex = cursor.getColumnIndex("id");
        int timeIndex = cursor.getColumnIndex("time");
        int notificationTypeIndex = cursor.getColumnIndex("notificationType");
        // The offset comes from the notificationOffsetTime column, whose name differs from the
        // field name.
        int notificationOffsetTimeIndex = cursor.getColumnIndex("notificationOffsetTime");
        int noteIndex = cursor.getColumnIndex("note");
        int doctorIdIndex = cursor.getColumnIndex("doctorId");
        int statusIndex = cursor.getColumnIndex("status");

        this.recordId = cursor.getLong(idIndex);
        this.time = cursor.getLong(timeIndex);
        this.notificationType = cursor.getInt(notificationTypeIndex);
        this.notificationOffset = cursor.getLong(notificationOffsetTimeIndex);
        this.note = cursor.getString(noteIndex);
        this.doctorId = cursor.getLong(doctorIdIndex);
        this.status = cursor.getInt(statusIndex);
    }

}
