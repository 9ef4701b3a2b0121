package unnamed;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered line reader for UTF-8 only. Lines end at LF, and a CR just before the LF is dropped. At
 * end of stream it throws EOFException instead of returning null.
 */
public class LineReader implements Closeable {

    public final InputStream inputStream;
    public final Charset charset;


    public byte[] buffer;

    /**
     * Bytes from bufferPos up to bufferEnd are read but not yet returned.
     */
    public int bufferPos;


    /**
     * Set to -1 while a line spans refills. It stays -1 if the stream ends mid-line.
     */
    public int bufferEnd;

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes and the
     * specified charset.
     *
     * @param inputStream
     *            the {@code InputStream} to read data from.
     * @param charset
     *            the charset used to decode data.
     * @throws NullPointerException
     *             if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException
     *             if the specified charset is not supported.
     */
    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and
     * charset.
     *
     * @param in
     *            the {@code InputStream} to read data from.
     * @param capacity
     *            the capacity of the buffer.
     * @param charset
     *            the charset used to decode data.
     * @throws NullPointerException
     *             if {@code in} or {@code charset} is null.
     * @throws IllegalArgumentException
     *             if {@code capacity} is negative or the specified
     *             charset is not supported.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only a charset equal to UTF-8 is accepted. In UTF-8 the LF byte never occurs
        // inside a multibyte character, so splitting lines on raw bytes cannot cut a character.
        if (!(charset.equals(StandardCharsets.UTF_8))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        inputStream = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Closes this reader. This implementation closes the underlying source.
     * <p>
     * <p>Concurrent operations on a closed reader will throw {@link
     * IOException}. If the reader is closed from a synchronized block, operations will
     * fail as soon as possible.
     */
    @Override
    public void close() throws IOException {
        // Locks the same monitor as readLine. A null buffer marks the reader closed, so a second
        // close does nothing.
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }

    /**
     * Reads the next line of text data from the underlying stream.
     *
     * @return A string containing the next line of text from the underlying
     * stream without a line terminator.
     * @throws java.io.EOFException if the end of the stream has been reached.
     * @throws java.io.IOException if this reader is already closed or another IOException
     *                             occurred.
     */
    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (bufferPos >= bufferEnd) {
                // Throws EOFException if no bytes remain, even before any part of a line has been
                // read.
                fillBuffer();
            }

            // Try to find LF in the buffer
            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == '\n') {
                    // The CR is dropped only if it lies within the current line. For example,
                    // "a\r\n" gives "a".
                    int lineEnd = (i != bufferPos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    // Skips past the LF, so the next call starts on the following line.
                    bufferPos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(bufferEnd - bufferPos + 80) {
                @Override
                public String toString() {
                    // Strips a CR that ended one chunk when its LF began the next, e.g. "a\r" then
                    // "\nb" gives "a".
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // The name comes from an existing Charset, so it is always supported.
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                // The first pass copies the unread tail. Later passes copy whole refills that held
                // no LF.
                out.write(buffer, bufferPos, bufferEnd - bufferPos);
                // Mark unfilled
                bufferEnd = -1;
                // If the stream ends here, bufferEnd stays -1 and hasUnterminatedLine() then
                // returns true.
                fillBuffer();
                // Try to find LF in the buffer
                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != bufferPos) {
                            out.write(buffer, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Indicates whether the buffer is marked unfilled, which stays so when the
     * stream ended while a line was being read.
     *
     * @return {@code true} if the buffer is marked unfilled; {@code false} otherwise.
     */
    public boolean hasUnterminatedLine() {
        return bufferEnd == -1;
    }

    /**
     * Fill the buffer with more data. Only call when the buffer is empty.
     */
    public final void fillBuffer() throws IOException {
        // Reads up to the full buffer length. Any positive count is accepted as the new unread
        // range.
        int result = inputStream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }
}
