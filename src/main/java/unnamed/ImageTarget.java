package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

/**
 * A target that receives a loaded resource and the callbacks of its request.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface ImageTarget<R> extends LifecycleListener {

    /**
     * Returns the request set for this target.
     */
    Request getRequest();

    /**
     * Sets the current request for this target.
     *
     * @param request Request, possibly null.
     */
    void setRequest(Request request);

    /**
     * Passes the callback to notify once the target has determined its size.
     *
     * @param cb SizeReadyCallback to execute.
     */
    void getSize(SizeReadyCallback cb);

    /**
     * Called as the load begins, with the placeholder to show.
     */
    void onLoadStarted(Drawable placeholder);

    /**
     * Receives the resource together with the animation used to present it.
     */
    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);

    /**
     * Receives the failure cause and the drawable to show instead.
     */
    void onLoadFailed(Exception e, Drawable errorDrawable);

    /**
     * Called when the load is cleared.
     *
     * @param placeholder The drawable to show, or null.
     */
    void onLoadCleared(Drawable placeholder);
}
