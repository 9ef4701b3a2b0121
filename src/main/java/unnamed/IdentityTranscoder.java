/*
 * Transcoder that hands back its input resource unchanged, with one shared instance cast to
 * whatever type a caller requests through getIdentity.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z>
{
    public static final IdentityTranscoder<?> IDENTITY;

    static {
        IDENTITY = new IdentityTranscoder<>();
    }

    /**
     * One instance can serve every Z because transcode returns the very object it was given and
     * never reads its contents.
     */
    public static <Z> ResourceTranscoder<Z, Z> getIdentity() {
        return (ResourceTranscoder<Z, Z>) IdentityTranscoder.IDENTITY;
    }

    @Override
    public Resource<Z> transcode(final Resource<Z> resource) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
