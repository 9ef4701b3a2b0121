package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBitmapDecoder implements ResourceDecoder<InputStream, FrameResource> {
    public final ResourceDecoder<ImageVideoSource, FrameResource> resourceDecoder;

    public InputStreamBitmapDecoder(ResourceDecoder<ImageVideoSource, FrameResource> resourceDecoder) {
        this.resourceDecoder = resourceDecoder;
    }

    @Override
    public String getId() {
        // Reports the wrapped decoder's id unchanged.
        return resourceDecoder.getId();
    }

    @Override
    public Provider<FrameResource> decode(InputStream source, int width, int height) throws IOException {
        // The source carries no file descriptor, so the wrapped decoder can only read the stream.
        return resourceDecoder.decode(new ImageVideoSource(source, null), width, height);
    }
}
