/*
 * Glide Resource that wraps a single non-null object, reports a fixed size of 1 and frees nothing
 * when recycled.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public class DataHolder<T> implements Resource<T> {
    public final T data;

    public DataHolder(T data) {
        // A null is rejected here, so get never returns null.
        if (data == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.data = data;
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
