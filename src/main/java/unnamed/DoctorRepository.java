/*
 * Reads and writes rows of the Doctor table through Database. Inserts run inside a transaction and
 * then log an analytics event, while updates and deletes hand a RecordWriter to Database.write.
 * Lookups by id build raw SQL and wrap each cursor row in a DoctorRecord.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import velbetra.pillstime._logic.PillsTimeApp;

public class DoctorRepository {
    public Database database;

    public DoctorRepository(Database database) {
        this.database = database;
    }

    public List<DoctorRecord> getAllDoctors() {
        // Every row of Doctor is mapped to a record by DoctorMapper.
        return database.query(table -> table.selectAll("Doctor"), new RecordMappers.DoctorMapper());
    }

    public void insertDoctor(DoctorRecord newDoctor) {
        database.runInTransaction(() -> {
            ContentValues cv = new ContentValues();
            cv.put("name", newDoctor.getName());
            cv.put("specialization", newDoctor.getSpecialization());
            cv.put("imageId", newDoctor.getImageId());
            cv.put("information", newDoctor.getInformation());

            return database.insert("Doctor", cv);
        });
        // The event is logged only after runInTransaction has returned, so a failing insert that
        // throws logs nothing.
        PillsTimeApp.getAnalytics().logEvent("doctor_created", (Bundle) null);
    }

    public void updateDoctor(DoctorDraft updDoctor) {
        RecordWriter writer = medTable -> {
            medTable.put("name", updDoctor.getName());
            medTable.put("specialization", updDoctor.getSpecialization());
            medTable.put("imageId", updDoctor.getImageId());
            medTable.put("information", updDoctor.getInformation());
            // Limits the update to the row whose id matches the draft; the four columns above are
            // overwritten on that row.
            medTable.whereEquals("id", updDoctor.getId());
        };
        database.write(DoctorRecord.class, "Doctor", writer);
    }

    public void deleteDoctor(long id) {
        RecordWriter writer = table -> {
            table.delete("Doctor", "id = " + id, null);
        };
        database.write(DoctorRecord.class, "Doctor", writer);
    }

    public DoctorRecord getDoctorById(long id) {
        String query = "SELECT * FROM Doctor WHERE Doctor.id = " + id;
        Cursor cursor = database.rawQuery(query);

        try {
            // A missing id yields an empty DoctorRecord rather than null, so callers always get an
            // object back.
            if (cursor.moveToFirst()) {
                return new DoctorRecord(cursor);
            } else {
                return new DoctorRecord();
            }
        } finally {
            // Closing in finally releases the cursor even when building the record throws.
            cursor.close();
        }
    }

    public List<DoctorRecord> getDoctorsByIds(List<Long> ids) {
        String query = " SELECT * FROM Doctor WHERE id IN " + IdJoiner.join(ids);
        Cursor cursor = database.rawQuery(query);
        List<DoctorRecord> doctors = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            doctors.add(new DoctorRecord(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return doctors;
    }
}
