/*
 * Wraps Database calls for the MedicineFile table: one row by id, all rows as a list, inserts,
 * content updates and deletes. Writes go through RecordWriter lambdas passed to database.write,
 * and reads map Cursor rows into MedicineFile objects.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Reads and writes MedicineFile rows through the given Database.
 */
public class MedicineFileRepository {

    public Database database;

    public MedicineFileRepository(Database database){
        this.database = database;
    }


    public MedicineFile findById(long id) {
        // The long id is placed straight into the SQL text, and the query reads every column of
        // the matching row.
        String query = "SELECT * FROM MedicineFile WHERE MedicineFile.id = " + id;
        Cursor c = database.rawQuery(query);
        // The MedicineFile constructor must finish reading the cursor before the next line closes
        // it.
        MedicineFile medicineFile = new MedicineFile(c);
        c.close();

        return medicineFile;
    }

    public List<MedicineFile> findAll() {
        CursorQuery query = db -> db.selectAll("MedicineFile");
        return database.query(query, new RecordMappers.ListMapper());
    }

    public MedicineFile insert(String largePhotoPath, String smallPhotoPath, String content) {
        PillsTimeApp.getAnalytics().logEvent("medicine_file_created", null);
        // The analytics event is logged before the insert runs. The row id returned from the
        // transaction is then read back through findById, so the caller gets the stored record.
        return findById(((Long) database.runInTransaction(() -> {
            ContentValues cv = new ContentValues();
            cv.put("largePhotoPath", largePhotoPath);
            cv.put("smallPhotoPath", smallPhotoPath);
            cv.put("content", content);

            return database.insert("MedicineFile", cv);
        })).longValue());
    }

    public void update(EditableMedicineFile medicineFile){
        RecordWriter writer = fileWriter -> {
            // Only the content column is written, taken from getDescription; the photo paths are
            // left as stored.
            fileWriter.put("content", medicineFile.getDescription());

            fileWriter.whereEquals("id", medicineFile.getId());
        };

        database.write(MedicineFile.class,"MedicineFile", writer);
    }

    public void deleteById(long id){
        // The argument array is empty because the id is already part of the where text.
        RecordWriter writer = fileWriter -> fileWriter.delete("MedicineFile", "id = " + id, new String[0]);

        database.write(MedicineFile.class,"MedicineFile", writer);
    }
}
