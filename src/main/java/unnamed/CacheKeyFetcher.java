/*
 * Glide encoder for ImageVideoWrapper that delegates to a stream encoder or a file descriptor
 * encoder, whichever source the wrapper holds.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

public class CacheKeyFetcher implements Encoder<ImageVideoWrapper> {
    public final Encoder<ParcelFileDescriptor> fileDescriptorFetcher;
    public String cacheKey;
    public final Encoder<InputStream> streamFetcher;

    /**
     * The id and the encoding both come from these two delegates, so their order here fixes the
     * order of the combined id.
     */
    public CacheKeyFetcher(Encoder<InputStream> streamFetcher, Encoder<ParcelFileDescriptor> fileDescriptorFetcher) {
        this.streamFetcher = streamFetcher;
        this.fileDescriptorFetcher = fileDescriptorFetcher;
    }

    @Override
    public String getId() {
        // Built once and then reused: the stream encoder's id followed by the descriptor encoder's
        // id, so ids "a" and "b" give "ab".
        if (this.cacheKey == null) {
            this.cacheKey = this.streamFetcher.getId() + this.fileDescriptorFetcher.getId();
        }
        return this.cacheKey;
    }

    @Override
    public boolean encode(ImageVideoWrapper data, OutputStream stream) {
        // A stream is preferred; the file descriptor is used only when the wrapper has no stream.
        if (data.getStream() != null) {
            return this.streamFetcher.encode(data.getStream(), stream);
        }
        return this.fileDescriptorFetcher.encode(data.getFileDescriptor(), stream);
    }
}
