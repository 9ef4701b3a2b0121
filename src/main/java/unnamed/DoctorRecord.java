/*
 * Holds one doctor entry: id, name, specialization, an image index and free-text information. It
 * is built from explicit values, from the current row of a database cursor, or as a blank default.
 */
package unnamed;

import android.database.Cursor;

public class DoctorRecord implements DoctorItem{
    public long id;
    public String name;
    public String specialization;
    public int imageId;
    public String information;

    public DoctorRecord(long id, String name, String specialization, int imageId, String information) {
        this.id = id;
        this.name = name;
        this.specialization = specialization;
        this.imageId = imageId;
        this.information = information;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSpecialization() {
        return specialization;
    }

    public int getImageId() {
        return imageId;
    }

    public String getInformation() {
        return information;
    }

    // The reception screen's names for the avatar index and the information.
    public int getPhoto() {
        return imageId;
    }

    public String getDescription() {
        return information;
    }

    /**
     * Columns are looked up by name, so the cursor must already sit on a row that holds all five
     * columns; their order does not matter.
     */
    public DoctorRecord(Cursor cursor) {
        int idCol = cursor.getColumnIndex("id");
        int nameCol = cursor.getColumnIndex("name");
        int specializationCol = cursor.getColumnIndex("specialization");
        int imageCol = cursor.getColumnIndex("imageId");
        int informationCol = cursor.getColumnIndex("information");

        id = cursor.getLong(idCol);
        name = cursor.getString(nameCol);
        specialization = cursor.getString(specializationCol);
        imageId = cursor.getInt(imageCol);
        information = cursor.getString(informationCol);
    }

    /**
     * Blank record with id -1, empty text fields and image index 2, for callers that fill it in
     * later.
     */
    public DoctorRecord() {
        id = -1;
        name = "";
        specialization = "";
        imageId = 2;
        information = "";
    }
}
