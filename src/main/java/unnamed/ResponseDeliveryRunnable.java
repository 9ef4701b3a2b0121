/*
 * Carries the outcome of an HTTP request: URL, status code, error, body bytes and headers. When
 * run, it hands all of them to the listener's onFailure in one call. Being a Runnable, the
 * delivery can be queued on a handler or executor.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class ResponseDeliveryRunnable
  implements Runnable
{
  public final Throwable error;
  public final HttpErrorCallback listener;
  public final byte[] responseBody;
  public final Map<String, List<String>> responseHeaders;
  public final int statusCode;
  public final String url;

  public ResponseDeliveryRunnable(String url, HttpErrorCallback listener, int statusCode, Throwable error, byte[] responseBody, Map<String, List<String>> responseHeaders)
  {
    // Throws NullPointerException at construction if listener is null, so run never meets a
    // missing listener. The other fields may be null.
    Preconditions.checkNotNull(listener);
    this.listener = listener;
    this.statusCode = statusCode;
    this.error = error;
    this.responseBody = responseBody;
    this.url = url;
    this.responseHeaders = responseHeaders;
  }

  @Override
  public final void run()
  {
    this.listener.onFailure(this.url, this.statusCode, this.error, this.responseBody, this.responseHeaders);
  }
}
