/*
 * Pooled InputStream wrapper whose read and skip calls turn an IOException into an end-of-stream
 * result (-1 or 0) and keep the exception for later. A caller obtains an instance, reads through
 * it, checks getException, and then calls release. Releasing clears the state and returns the
 * instance to the shared pool for reuse. available, close, mark and reset pass exceptions through
 * unchanged.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class ExceptionCatchingInputStream extends InputStream {
    /**
     * Shared by all threads; every poll and offer happens inside synchronized (POOL).
     */
    public static final Queue<ExceptionCatchingInputStream> POOL = Util.createQueue(0);
    public InputStream wrapped;
    /**
     * Holds only the most recent failure; each later failure overwrites it.
     */
    public IOException exception;

    public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
        ExceptionCatchingInputStream result;
        synchronized (POOL) {
            // An empty pool yields null, which leads to a new instance being created below.
            result = POOL.poll();
        }
        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }
        result.setInputStream(toWrap);
        return result;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            // -1 looks the same as a real end of stream, so only getException tells a failure
            // apart from normal exhaustion.
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // A failed skip reports zero bytes skipped instead of throwing.
            return 0;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    public void setInputStream(InputStream wrapped) {
        this.wrapped = wrapped;
    }

    public IOException getException() {
        return exception;
    }

    public void release() {
        // Both fields are cleared before the offer, so the next obtain starts without a stale
        // exception or stream. This instance must not be used after release, since another caller
        // may already hold it.
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }


}
