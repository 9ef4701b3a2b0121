/*
 * Decodes one frame of a video, given as a ParcelFileDescriptor, into a Bitmap for Glide's
 * BitmapDecoder, using Android's MediaMetadataRetriever. Retrievers come from a replaceable
 * factory, and frameTimeMicros chooses between a frame at a given time and the retriever's default
 * frame. Each decode call uses its own retriever, and it releases that retriever and closes the
 * descriptor it was given.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDecoder;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

public class VideoFrameDecoder implements BitmapDecoder<ParcelFileDescriptor> {

    /** Factory for creating MediaMetadataRetriever objects. */
    public static class MediaRetrieverFactory {
        /**
         * A new retriever is made on each call, so decode calls never share one.
         */
        public MediaMetadataRetriever createRetriever() {
            return new MediaMetadataRetriever();
        }
    }

    /** The default factory to use for creating retrievers. */
    public static final MediaRetrieverFactory DEFAULT_RETRIEVER_FACTORY = new MediaRetrieverFactory();

    /** The time argument to use when retrieving the frame; negative means the default frame. */
    public int frameTimeMicros;

    public MediaRetrieverFactory retrieverFactory;

    /**
     * Creates a decoder that uses {@link #DEFAULT_RETRIEVER_FACTORY} to create media retrievers.
     */
    public VideoFrameDecoder() {
        // A value of -1 selects the retriever's default frame.
        this(DEFAULT_RETRIEVER_FACTORY, -1 /*frameTimeMicros*/);
    }

    public VideoFrameDecoder(MediaRetrieverFactory factory, int frameTimeMicros) {
        this.retrieverFactory = factory;
        this.frameTimeMicros = frameTimeMicros;
    }

    public Bitmap decode(ParcelFileDescriptor source, BitmapPool bitmapPool, int outWidth, int outHeight,
                         DecodeFormat decodeFormat) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.createRetriever();
        final Bitmap result;
        try {
            mediaMetadataRetriever.setDataSource(source.getFileDescriptor());
            // Zero counts as a real time, the start of the video; only negative values use the
            // overload with no arguments.
            result = (frameTimeMicros >= 0)
                             ? mediaMetadataRetriever.getFrameAtTime(frameTimeMicros)
                             : mediaMetadataRetriever.getFrameAtTime();
        } finally {
            // This runs even when setDataSource or getFrameAtTime throws, so the retriever is
            // always released and the caller's descriptor is always closed and must not be reused.
            mediaMetadataRetriever.release();
            source.close();
        }
        return result;
    }

    @Override
    public String getId() {
        // A fixed identifier; changing it changes any key that Glide builds from this decoder.
        return "VideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }
}
