/*
 * Glide animation that never animates, shared as one instance and handed out by a factory that
 * always returns that same instance.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;

public class NoOpStrategy<T> implements GlideAnimation<T> {
    /**
     * One shared instance serves every type parameter, since the class holds no state tied to T.
     */
    public static final NoOpStrategy<?> INSTANCE = new NoOpStrategy<>();
    public static final GlideAnimationFactory<?> NO_OP_FACTORY = new NoOpStrategyFactory<>();

    public static class NoOpStrategyFactory<T> implements GlideAnimationFactory<T> {
        public NoOpStrategyFactory() {
        }

        @Override
        public GlideAnimation<T> build(boolean cataEnabled, boolean secondFlag) {
            return getInstance();
        }
    }

    @Override
    public boolean animate(Object current, GlideAnimation.ViewAdapter adapter) {
        // Nothing is animated, so the caller always sets the resource itself.
        return false;
    }

    public static NoOpStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * The unchecked casts are used so the shared objects can be returned under any requested type.
     */
    public static <T> GlideAnimationFactory<T> getNoOpFactory() {
        return (GlideAnimationFactory<T>) NO_OP_FACTORY;
    }

    public static <T> GlideAnimation<T> getTypedInstance() {
        return (GlideAnimation<T>) INSTANCE;
    }
}
