/*
 * Lets a decoder written for ImageVideoWrapper sources accept a bare InputStream: the stream is
 * wrapped with no file descriptor and decoding is delegated, and the id is the delegate's own.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBitmapDecoder implements ResourceDecoder<InputStream, FrameResource> {
    public final ResourceDecoder<ImageVideoWrapper, FrameResource> resourceDecoder;

    public InputStreamBitmapDecoder(ResourceDecoder<ImageVideoWrapper, FrameResource> resourceDecoder) {
        this.resourceDecoder = resourceDecoder;
    }

    @Override
    public String getId() {
        return resourceDecoder.getId();
    }

    @Override
    public Resource<FrameResource> decode(InputStream source, int width, int height) throws IOException {
        // With the descriptor null, any descriptor fallback in the delegate has nothing to use, so
        // the stream alone decides the result.
        return resourceDecoder.decode(new ImageVideoWrapper(source, null), width, height);
    }
}
