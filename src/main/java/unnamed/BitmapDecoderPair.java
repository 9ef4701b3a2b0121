/*
 * Builds a bitmap loader factory for ImageVideoWrapper models from two existing factories, one for
 * InputStream sources and one for ParcelFileDescriptor sources. The constructor resolves every
 * component once and stores it in a final field, so each getter returns that same instance. The
 * wrapper decoder and the wrapper encoder each combine the matching component from both source
 * factories. The File decoder and the bitmap ResourceEncoder come from the stream factory alone.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

/**
 * Combines a stream-based and a file-descriptor-based bitmap factory into one for
 * ImageVideoWrapper.
 */
public class BitmapDecoderPair implements ImageLoaderFactory<ImageVideoWrapper, Bitmap> {
    public final ResourceDecoder<File, Bitmap> fileBitmapDecoder;
    public final ImageVideoDecoder bitmapDecoder;
    public final CacheKeyFetcher fileDecoder;
    public final ResourceEncoder<Bitmap> vectorDecoder;

    public BitmapDecoderPair(ImageLoaderFactory<InputStream, Bitmap> streamBitmapImageLoaderFactory,
                             ImageLoaderFactory<ParcelFileDescriptor, Bitmap> fileDescriptorBitmapImageLoaderFactory) {
        // Only the stream factory's getTranscoder result is kept; the descriptor factory's is
        // never read.
        vectorDecoder = streamBitmapImageLoaderFactory.getTranscoder();
        fileDecoder = new CacheKeyFetcher(streamBitmapImageLoaderFactory.getDecoder(),
                fileDescriptorBitmapImageLoaderFactory.getDecoder());
        fileBitmapDecoder = streamBitmapImageLoaderFactory.getFileDecoder();
        bitmapDecoder = new ImageVideoDecoder(streamBitmapImageLoaderFactory.getFileResolver(),
                fileDescriptorBitmapImageLoaderFactory.getFileResolver());
    }

    @Override
    public ResourceDecoder<ImageVideoWrapper, Bitmap> getFileResolver() {
        return bitmapDecoder;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return fileBitmapDecoder;
    }

    @Override
    public Encoder<ImageVideoWrapper> getDecoder() {
        return fileDecoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getTranscoder() {
        return vectorDecoder;
    }
}
