/*
 * Takes an exclusive lock on a file in the app's private files directory and keeps the channel and
 * lock together so one release call lets go of both. acquire returns null instead of throwing when
 * any step fails.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLockHandle {

    public final FileChannel channel;
    public final FileLock lock;

    public FileLockHandle(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * IOExceptions are swallowed, so a failed release goes unnoticed.
     */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The "rw" mode creates the file if it is absent, and channel.lock() blocks until the lock can
     * be taken.
     */
    public static FileLockHandle acquire(Context context, String path) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            final File file = new File(context.getFilesDir(), path);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            lock = channel.lock();
            return new FileLockHandle(channel, lock);
        } catch (IOException ignored) {
        }
        // Reached only after an IOException; it closes what was opened before the failure, so
        // callers must treat null as not locked.
        try {
            if (lock != null) lock.release();
        } catch (IOException ignored) {
        }
        try {
            if (channel != null) channel.close();
        } catch (IOException ignored) {
        }
        return null;
    }
}
