/*
 * Glide bitmap decoder for a source that may carry a stream, a file descriptor or both. The stream
 * decoder is tried first and the descriptor decoder is the fallback. Both delegate decoders come
 * from the constructor and do the actual bitmap work.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ImageVideoDecoder implements ResourceDecoder<ImageVideoWrapper, Bitmap> {
    public final ResourceDecoder<InputStream, Bitmap> streamDecoder;
    public final ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder;

    public ImageVideoDecoder(ResourceDecoder<InputStream, Bitmap> streamDecoder,
            ResourceDecoder<ParcelFileDescriptor, Bitmap> fileDescriptorDecoder) {
        this.streamDecoder = streamDecoder;
        this.fileDescriptorDecoder = fileDescriptorDecoder;
    }

    @Override
    public Resource<Bitmap> decode(ImageVideoWrapper source, int width, int height) throws IOException {
        Resource<Bitmap> result;
        final InputStream is = source.getStream();
        if (is != null) {
            // An IOException from the stream decoder is swallowed so the descriptor path still
            // gets a chance; a null result from it leads to the same fallback.
            try {
                result = streamDecoder.decode(is, width, height);
            } catch (IOException e) {
                // stream decoding failed; the file descriptor is tried below
                Log.isLoggable("ImageVideoDecoder", Log.VERBOSE);
                result = null;
            }
        } else {
            result = null;
        }
        // The descriptor decoder's result, and any exception it throws, pass straight to the
        // caller; with neither a stream result nor a descriptor, null is returned.
        if (result == null) {
            final ParcelFileDescriptor fileDescriptor = source.getFileDescriptor();
            if (fileDescriptor != null) {
                return fileDescriptorDecoder.decode(fileDescriptor, width, height);
            }
        }
        return result;
    }

    @Override
    public String getId() {
        // Fixed id reported to Glide for this decoder, independent of the two delegates' ids.
        return "ImageVideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }
}
