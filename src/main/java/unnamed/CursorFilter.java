/*
 * Adapts a cursor-backed list to Android's Filter. The client runs the query for a constraint on
 * the filter's worker thread, and the resulting cursor is handed back to the client on the UI
 * thread.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
    public FilterCursorClient cursorClient;

    public CursorFilter(FilterCursorClient client) {
        cursorClient = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return cursorClient.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = cursorClient.runQuery(constraint);

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = cursorClient.getCursor();

        // A null result, or the same cursor again, leaves the current cursor in place, so
        // changeCursor is called only for a new cursor.
        if (results.values != null && results.values != oldCursor) {
            cursorClient.changeCursor((Cursor) results.values);
        }
    }

    public interface FilterCursorClient {
        Cursor runQuery(CharSequence constraint);

        CharSequence convertToString(Cursor cursor);

        Cursor getCursor();

        void changeCursor(Cursor cursor);
    }
}
