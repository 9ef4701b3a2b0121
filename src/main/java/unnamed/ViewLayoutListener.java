/*
 * Callback that receives a view together with its left, top, right and bottom coordinates.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener {

   void onLayoutChanged(View view, int left, int top, int right, int bottom);
}
