/*
 * Declares show, dismiss and isShowing for a popup exposing a ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup
{
    void show();
    ListView getListView();
    boolean isShowing();
    void dismiss();
}
