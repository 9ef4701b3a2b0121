package unnamed;

import com.bumptech.glide.util.Util;

import android.util.Log;

import java.util.Queue;

/**
 * 바이트 버퍼 배열 풀. 하나의 정적 인스턴스로 공유된다.
 */
public final class ByteArrayPool {

    private static final String TAG = "ByteArrayPool";
    public static final ByteArrayPool instance = new ByteArrayPool();

    /**
     * 버퍼 크기 : 64KB
     */
    private static final int MAX_BUFFER_SIZE = 16 * 1024 * 4;

    /**
     * 최대 풀 크기는 32개 버퍼
     */
    private static final int MAX_POOL_SIZE = 32;

    /**
     * Every poll and offer on the queue is done while holding its lock.
     */
    public final Queue<byte[]> pool = Util.createQueue(0);

    public static ByteArrayPool getInstance() {
        return instance;
    }

    /**
     * 풀에서 바이트 버퍼를 꺼내고, 풀이 비어 있으면 새로 만든다.
     */
    public byte[] acquire() {
        // Only the poll is under the lock; allocating a new buffer on an empty pool happens
        // outside it.
        byte[] buffer;
        synchronized(pool) {
            buffer = pool.poll();
        }
        if (buffer == null) {
            buffer = new byte[MAX_BUFFER_SIZE];
            Log.isLoggable(TAG, Log.DEBUG);
        }
        return buffer;
    }

    /**
     * 주어진 버퍼를 풀에 돌려준다. 크기가 맞지 않거나 풀이 가득 차 있으면 false 를 반환한다.
     */
    public boolean release(byte[] buffer) {
        // Only 65536-byte buffers (16 * 1024 * 4) are pooled, so every acquired buffer has the
        // same size.
        if (buffer.length != MAX_BUFFER_SIZE) {
            return false;
        }

        synchronized(pool) {
            // Caps the pool at 32 buffers, 2 MiB in total; extra buffers are refused.
            boolean accepted = pool.size() < MAX_POOL_SIZE;
            if (accepted) {
                pool.offer(buffer);
            }
            return accepted;
        }
    }


}
