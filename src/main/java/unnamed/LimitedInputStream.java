/*
 * Wraps a stream so that after mark(n) at most n bytes can be read or skipped until reset() lifts
 * the limit. remaining holds the bytes left, and Integer.MIN_VALUE means no limit. Reads and skips
 * clamp their request first, then subtract what the wrapped stream actually returned. Example:
 * after mark(10), read(buf, 0, 64) asks for at most 10 bytes; once 10 are consumed, reads return
 * -1 and skip returns 0 until reset().
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 as an end signal once the limit is used up; otherwise the smaller of the request
     * and remaining.
     */
    public final long clampToRemaining(long requested) {
        if (remaining == 0) {
            return -1;
        }
        if (remaining != Integer.MIN_VALUE && requested > remaining) {
            return remaining;
        }
        return requested;
    }

    @Override
    public int available() throws IOException {
        return remaining == Integer.MIN_VALUE
                ? super.available() : Math.min(remaining, super.available());
    }

    @Override
    public void mark(int readLimit) {
        super.mark(readLimit);
        remaining = readLimit;
    }

    @Override
    public int read() throws IOException {
        long toRead = clampToRemaining(1);
        if (toRead == -1) {
            return -1;
        }
        int result = super.read();
        consumeRemaining(1);
        return result;
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long toSkip = clampToRemaining(byteCount);
        if (toSkip == -1) {
            return 0;
        }
        long skipped = super.skip(toSkip);
        consumeRemaining(skipped);
        return skipped;
    }

    public final void consumeRemaining(long amount) {
        if (remaining != Integer.MIN_VALUE && amount != -1) {
            remaining -= amount;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int toRead = (int) clampToRemaining(byteCount);
        if (toRead == -1) {
            return -1;
        }
        int result = super.read(buffer, byteOffset, toRead);
        consumeRemaining(result);
        return result;
    }
}
