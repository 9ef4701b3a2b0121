package unnamed;

import java.util.Map;

/**
 * The component's name for dagger's MapBuilder.
 */
public final class fh0 {

    public final dagger.internal.MapBuilder<Object, Object> builder;

    public fh0(int size) {
        builder = dagger.internal.MapBuilder.newMapBuilder(size);
    }

    public static fh0 a(int size) {
        return new fh0(size);
    }

    public fh0 a(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    @SuppressWarnings({"rawtypes"})
    public Map a() {
        return builder.build();
    }
}
