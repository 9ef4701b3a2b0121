/*
 * Converts the current cursor row into a MedicineIdLink read from two long columns named at
 * construction.
 */
package unnamed;

import android.database.Cursor;

public final class ColumnPair implements CursorConverters<MedicineIdLink> {

    public String endColumn;
    public String startColumn;

    /**
     * Arguments come end column first; convert passes them on as start then end.
     */
    public ColumnPair(String endColumn, String startColumn) {
        this.endColumn = endColumn;
        this.startColumn = startColumn;

    }

    @Override
    public MedicineIdLink convert(Cursor cursor) {
        int columnEnd = cursor.getColumnIndex(this.endColumn);
        int columnStart = cursor.getColumnIndex(this.startColumn);

        long startId = cursor.getLong(columnStart);
        long endId = cursor.getLong(columnEnd);

        return new MedicineIdLink(startId, endId);
    }
}
