/*
 * Glide animation factory: when retryDisabled is true or prioritized is false it returns the
 * shared no-op instance, otherwise one ConfigWrapper built around the callback.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;

public class LazyResultFactory<R> implements GlideAnimationFactory<R> {
    public final ConfigWrapper.Callback factory;
    public GlideAnimation<R> cachedResult;

    public LazyResultFactory(ConfigWrapper.Callback factory) {
        this.factory = factory;
    }

    @Override
    public GlideAnimation<R> build(boolean retryDisabled, boolean prioritized) {
        if (retryDisabled || !prioritized) {
            return NoOpStrategy.getTypedInstance();
        }

        // Created on the first qualifying call and reused for every later one.
        if (cachedResult == null) {
            cachedResult = new ConfigWrapper<>(factory);
        }
        return cachedResult;
    }
}
