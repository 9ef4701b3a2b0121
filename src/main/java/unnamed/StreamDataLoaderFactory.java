package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

/**
 * Supplies the decoders and encoders for InputStream sources that produce ServiceTask.
 */
public class StreamDataLoaderFactory implements DataLoadProvider<InputStream, ServiceTask> {
    public final StreamGifDecoder streamLoader;
    public final FileDecoderWrapper<ServiceTask> fileLoader;
    public final ServiceTaskEncoder resourceEncoder;
    public final StreamSourceEncoder inputStreamEncoder;

    public StreamDataLoaderFactory(Context context, ResourcePool resourcePool) {
        streamLoader = new StreamGifDecoder(context, resourcePool);
        // The cache decoder is built around the same streamLoader instance, so stream and file
        // decoding share one decoder.
        fileLoader = new FileDecoderWrapper<ServiceTask>(streamLoader);
        // The resource encoder and the stream decoder share resourcePool.
        resourceEncoder = new ServiceTaskEncoder(resourcePool);
        inputStreamEncoder = new StreamSourceEncoder();
    }

    @Override
    public ResourceDecoder<InputStream, ServiceTask> getSourceDecoder() {
        return streamLoader;
    }

    @Override
    public ResourceDecoder<File, ServiceTask> getCacheDecoder() {
        return fileLoader;
    }

    @Override
    public SourceEncoder<InputStream> getSourceEncoder() {
        return inputStreamEncoder;
    }

    @Override
    public ResourceEncoder<ServiceTask> getEncoder() {
        return resourceEncoder;
    }
}
