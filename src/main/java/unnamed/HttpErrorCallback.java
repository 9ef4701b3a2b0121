/*
 * Declares a single callback for a failed request's URL, status, error, response bytes and
 * headers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface HttpErrorCallback {
    void onFailure(String url, int statusCode, Throwable error, byte[] responseData, Map<String, List<String>> headers);
}
