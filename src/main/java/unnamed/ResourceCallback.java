/*
 * Callback pair for a resource load, with one call for a failure and its exception and one for the
 * ready resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback
{
    void onError(final Exception e);

    void onResourceReady(final Resource<?> resource);
}
