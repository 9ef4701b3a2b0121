/*
 * Builds one GIF stream decoder and reuses it inside the file-cache decoder, so source data and
 * cached files are decoded the same way. A GIF resource encoder on the same bitmap pool writes
 * decoded results, and a StreamEncoder writes raw source data. Each getter returns the same
 * instance on every call.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifResourceEncoder;
import com.bumptech.glide.provider.DataLoadProvider;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

/**
 * Supplies the decoders and encoders for InputStream sources that produce GifDrawable.
 */
public class StreamDataLoaderFactory implements DataLoadProvider<InputStream, GifDrawable> {
    public final StreamGifDecoder streamLoader;
    public final FileToStreamDecoder<GifDrawable> fileLoader;
    public final GifResourceEncoder resourceEncoder;
    public final StreamEncoder inputStreamEncoder;

    public StreamDataLoaderFactory(Context context, BitmapPool resourcePool) {
        streamLoader = new StreamGifDecoder(context, resourcePool);
        // The file decoder opens the cached file as a stream and passes it to streamLoader.
        fileLoader = new FileToStreamDecoder<GifDrawable>(streamLoader);
        // Shares the pool given to the constructor with the stream decoder.
        resourceEncoder = new GifResourceEncoder(resourcePool);
        inputStreamEncoder = new StreamEncoder();
    }

    @Override
    public ResourceDecoder<InputStream, GifDrawable> getSourceDecoder() {
        return streamLoader;
    }

    @Override
    public ResourceDecoder<File, GifDrawable> getCacheDecoder() {
        return fileLoader;
    }

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        return inputStreamEncoder;
    }

    @Override
    public ResourceEncoder<GifDrawable> getEncoder() {
        return resourceEncoder;
    }
}
