/*
 * Stream helpers: closing while ignoring IOException, copying from an input to an output stream
 * with a count of bytes, and collecting a stream into a byte array. The shorter copy overloads
 * default to not closing and to a 1024-byte buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class StreamUtils {
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // Do nothing.
      }
    }
  }

  @Deprecated
  public static long copy(InputStream in, OutputStream out) throws IOException {
    return copy(in, out, false);
  }

  @Deprecated
  public static long copy(InputStream in, OutputStream out, boolean closeInputStream) throws IOException {
    return copy(in, out, closeInputStream, 1024);
  }

  @Deprecated
  public static long copy(final InputStream input, final OutputStream output, boolean closeInputStream, int bufferSize) throws IOException {
    final byte[] buffer = new byte[bufferSize];
    int n = 0;
    long count = 0;
    try {
      // Counts the bytes actually read; 2500 bytes with a 1024-byte buffer may come as 1024, 1024
      // and 452, giving 2500.
      while ((n = input.read(buffer, 0, bufferSize)) != -1) {
        count += n;
        output.write(buffer, 0, n);
      }
    } finally {
      // The flag closes both streams, in finally so it happens on failure too, and any close error
      // is ignored.
      if (closeInputStream) {
        closeQuietly(input);
        closeQuietly(output);
      }
    }
    return count;
  }

  @Deprecated
  public static byte[] toByteArray(InputStream in, boolean closeInputStream) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The output is in memory, so closing it does not lose what was written and toByteArray still
    // returns it.
    copy(in, out, closeInputStream);
    return out.toByteArray();
  }

}
