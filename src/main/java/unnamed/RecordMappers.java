/*
 * Row converters that each turn the cursor's current row into one value. None of them moves the
 * cursor, so stepping from row to row is left to the caller.
 */
package unnamed;

import android.database.Cursor;

/**
 * Row converters for Database.query.
 */
public final class RecordMappers {
    /** The "time" column as a Long. */
    public static final class TimeListMapper implements CursorConverters<Long> {
        @Override
        public Long convert(Cursor cursor) {
            // getColumnIndexOrThrow makes a result without a "time" column fail with
            // IllegalArgumentException instead of reading a wrong index.
            return cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        }
    }

    public static final class RecordListMapper implements CursorConverters<IntakeRecord> {
        @Override
        public IntakeRecord convert(Cursor cursor) {
            // The record, meal, medicine file, medicine and doctor converters below all pass the
            // cursor to the model's constructor, which reads the columns of the current row.
            return new IntakeRecord(cursor);
        }
    }

    public static final class MealMapper implements CursorConverters<IntakeSchedule> {
        @Override
        public IntakeSchedule convert(Cursor cursor) {
            return new IntakeSchedule(cursor);
        }
    }

    public static final class ListMapper implements CursorConverters<MedicineFile> {
        @Override
        public MedicineFile convert(Cursor cursor) {
            return new MedicineFile(cursor);
        }
    }

    public static final class MedicineCursorConverter implements CursorConverters<Medicine> {
        @Override
        public Medicine convert(Cursor cursor) {
            return new Medicine(cursor);
        }
    }

    public static final class DoctorMapper implements CursorConverters<DoctorRecord> {
        @Override
        public DoctorRecord convert(Cursor cursor) {
            return new DoctorRecord(cursor);
        }
    }
}
