/*
 * Performs one HTTP request on the calling thread and hands the response code, header map, body
 * bytes or IOException to a callback, which is posted to the connector's executor instead of being
 * called directly.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpRequestTask implements Runnable {
  public final HttpConnector client;
  public final String tag;
  public final URL url;
  public final Map<String, String> headers;
  public final HttpErrorListener callback;

  @Override
  public final void run() {
    client.prepare();

    HttpURLConnection connection = null;
    byte[] body = null;
    Map<String, List<String>> headers = null;

    // Stays 0 when opening the connection or reading the status throws; body and headers then stay
    // null.
    int responseCode = 0;
    Exception error = null;

    try {
      connection = client.openConnection(url);
      if (this.headers != null) {
        for (Map.Entry<String, String> entry : this.headers.entrySet()) {
          connection.addRequestProperty(entry.getKey(), entry.getValue());
        }
      }
      responseCode = connection.getResponseCode();
      headers = connection.getHeaderFields();
      body = HttpConnector.readBody(client, connection);
    } catch (IOException e) {
      error = e;
    } finally {
      // The finally block disconnects and dispatches whether or not the request succeeded; a
      // RuntimeException also reaches here, dispatching with error null before it propagates.
      if (connection != null) connection.disconnect();
      dispatchResult(responseCode, error, body, headers);
    }
  }

  public final void dispatchResult(int responseCode, Exception error, byte[] body, Map<String, List<String>> headers) {
    // Every outcome, success included, is delivered through callback.onFailure on the connector's
    // executor.
    client.getExecutor().execute(() -> callback.onFailure(tag, responseCode, error, body, headers));
  }

  // The request body and the given headers are not kept; no extra headers are sent.
  public HttpRequestTask(
      HttpConnector client, String tag, URL url, byte[] body, Map<String, String> headers,
      HttpErrorListener callback) {
    this.client = client;
    // client is assigned unchecked, while tag must be non-empty and url and callback non-null.
    Preconditions.checkNotEmpty(tag);
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(callback);
    this.url = url;
    this.callback = callback;
    this.tag = tag;
    this.headers = null;
  }
}
