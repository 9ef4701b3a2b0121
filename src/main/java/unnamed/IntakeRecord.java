/*
 * Holds one intake row: the constructor copies the columns from a Cursor by name into fields once,
 * and the getters return them.
 */
package unnamed;

import android.database.Cursor;

public class IntakeRecord implements DoctorItem {

    public long intakeTime;
    public long id;
    public int status;
    public float amount;
    public long medicineId;

    /**
     * Время запланированного интейка, для которого были пропущены/отмечены таблетки.
     */
    public long intakeTimeBySchedule;

    /**
     * The cursor must already sit on a row and include every column named here.
     */
    public IntakeRecord(Cursor cursor) {
        int timeCol = cursor.getColumnIndex("intakeTime");
        int idCol = cursor.getColumnIndex("id");
        int statusCol = cursor.getColumnIndex("status");
        int amountCol = cursor.getColumnIndex("amount");
        int unitCol = cursor.getColumnIndex("unit");
        int medCol = cursor.getColumnIndex("medicineId");
        int planTimeCol = cursor.getColumnIndex("intakeTimeBySchedule");

        intakeTime = cursor.getLong(timeCol);
        id = cursor.getLong(idCol);
        status = cursor.getInt(statusCol);
        amount = cursor.getFloat(amountCol);
        cursor.getInt(unitCol);
        medicineId = cursor.getLong(medCol);
        intakeTimeBySchedule = cursor.getLong(planTimeCol);
    }

    public long getId() {
        return id;
    }

    public long getIntakeTime() {
        return intakeTime;
    }

    public long getIntakeTimeBySchedule() {
        return intakeTimeBySchedule;
    }

    public long getMedicineId() {
        return medicineId;
    }

    public float getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Reports "id", the column the constructor reads the id from.
     */
    @Override
    public String getIdColumnName() {
        return "id";
    }
}
