/*
 * Wraps an input stream, counts the bytes read, and throws an IOException if the stream ends
 * before expectedLength bytes have arrived. Both read paths go through onBytesRead, which adds
 * non-negative counts and checks for a shortfall only when a read returns a negative result.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reports an exception if it is unable to read all the expected bytes.
 *
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public static InputStream wrap(InputStream other, long expectedLength) {
    return new ExpectedLengthInputStream(other, expectedLength);
  }

  public ExpectedLengthInputStream(InputStream other, long expectedLength) {
    super(other);
    this.expectedLength = expectedLength;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and the wrapped stream's own estimate.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // A single-byte read returns a byte value from 0 to 255, so any non-negative result counts as
    // one byte; end of stream stays -1.
    onBytesRead(read >= 0 ? 1 : -1);
    return read;
  }

  /**
   * Example: with expectedLength 10 and bytesRead 7, a -1 result gives 10 - 7 = 3 > 0, so it
   * throws. With bytesRead at 10 it returns -1 normally. A result of 0 adds nothing and never
   * triggers the check.
   */
  public final int onBytesRead(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength
          + ", but read: " + bytesRead);
    }
    return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    // Delegates to the three-argument overload so the bytes are counted in onBytesRead.
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    return onBytesRead(super.read(buffer, byteOffset, byteCount));
  }
}
