package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation that returns its input unmodified.
 *
 * @param <T> The type of resource data that the transformation applies to.
 */
public class IdentityTransformation<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    /**
     * The unchecked cast holds because transform only returns its argument, so one shared instance
     * serves every T.
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> identity() {
        return (IdentityTransformation<T>) IDENTITY;
    }

    /**
     * Returns the given resource unchanged.
     */
    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
