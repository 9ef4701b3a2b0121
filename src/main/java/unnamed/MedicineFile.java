/*
 * Holds one stored photo record, read from the current row of a database cursor or copied from
 * another record. getImagePath returns the large copy's path and getDescription the content
 * column.
 */
package unnamed;

import android.database.Cursor;

/**
 * One row of MedicineFile: a photo (large and small copies) with a description.
 */
public class MedicineFile {
    public long id;
    public String largePhotoPath;
    public String smallPhotoPath;
    public String content;

    /**
     * Reads the cursor's current row.
     */
    public MedicineFile(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
        // query must select id, largePhotoPath, smallPhotoPath and content.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        largePhotoPath = cursor.getString(cursor.getColumnIndexOrThrow("largePhotoPath"));
        smallPhotoPath = cursor.getString(cursor.getColumnIndexOrThrow("smallPhotoPath"));
        content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
    }

    /**
     * Copies each field; Strings are immutable, so sharing them does not tie the two records
     * together.
     */
    public MedicineFile(MedicineFile other) {
        id = other.id;
        largePhotoPath = other.largePhotoPath;
        smallPhotoPath = other.smallPhotoPath;
        content = other.content;
    }

    public long getId() {
        return id;
    }

    public String getImagePath() {
        return largePhotoPath;
    }

    public String getSmallPhotoPath() {
        return smallPhotoPath;
    }

    public String getDescription() {
        return content;
    }
}
