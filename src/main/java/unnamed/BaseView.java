/*
 * Callbacks for a connection that is established, with a hint Bundle, or suspended, with an int
 * cause.
 */
package unnamed;

import android.os.Bundle;

public interface BaseView {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
