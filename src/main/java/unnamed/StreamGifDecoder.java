/*
 * Decodes a GIF from an input stream into a drawable resource. The whole stream is read into
 * memory, then a header parser and a frame decoder are borrowed from pools, the header is parsed
 * and the first frame decoded. Both helpers go back to their pools in a finally block. The pools
 * are static defaults shared by every instance built with the two-argument constructor, and their
 * methods are synchronized.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * A decoder for decoding {@link GifDrawable} resources from {@link InputStream}s.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    /**
     * Shared defaults; the four-argument constructor lets a caller supply other pools.
     */
    public static final GifHeaderParserPool headerParserPool = new GifHeaderParserPool();
    public static final GifDecoderPool decoderPool = new GifDecoderPool();

    public final Context context;
    public final GifDecoderPool decoderPoolRef;
    public final BitmapPool bitmapPool;
    public final GifHeaderParserPool headerParserPoolRef;
    public final GifBitmapProvider bitmapProvider;

    public StreamGifDecoder(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, headerParserPool, decoderPool);
    }

    public StreamGifDecoder(
            Context context,
            BitmapPool bitmapPool,
            GifHeaderParserPool parserPool,
            GifDecoderPool decoderPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
        this.decoderPoolRef = decoderPool;
        // One bitmap provider per decoder instance, backed by bitmapPool; it is given to newly
        // created frame decoders and to every drawable.
        this.bitmapProvider = new GifBitmapProvider(bitmapPool);
        this.headerParserPoolRef = parserPool;
    }

    @Override
    public GifDrawableResource decode(InputStream source, int width, int height) {
        // The entire stream is buffered, since the parser and the drawable both take the bytes as
        // an array.
        byte[] data = readStream(source);

        final GifHeaderParser parser = headerParserPoolRef.obtain(data);
        final GifDecoder decoder = decoderPoolRef.obtain(bitmapProvider);
        try {
            return decodeGif(data, width, height, parser, decoder);
        } finally {
            headerParserPoolRef.release(parser);
            decoderPoolRef.release(decoder);
        }
    }

    public final GifDrawableResource decodeGif(byte[] data, int width, int height, GifHeaderParser parser,
                                               GifDecoder decoder) {
        final GifHeader header = parser.a_4();

        // Only a header with frames and an OK status (0) is decoded.
        if (header.a() <= 0 || header.b() != 0) {
            // An unusable header yields null rather than an exception, so callers must handle a
            // null result.
            return null;
        }
        final Bitmap firstFrame = decodeFrame(decoder, header, data);
        // The drawable is built around a first frame, so a failed frame decode also ends in null.
        if (firstFrame == null) {
            return null;
        }
        UnitTransformation<Bitmap> unitTransformation = UnitTransformation.a();

        // The drawable receives the same bytes and parsed header plus the requested width and
        // height.
        GifDrawable gifDrawable = new GifDrawable(
                context, bitmapProvider, bitmapPool, unitTransformation, width, height, header, data, firstFrame);
        return new GifDrawableResource(gifDrawable);
    }

    @Override
    public String getId() {
        return "";
    }

    public final Bitmap decodeFrame(GifDecoder decoder, GifHeader header, byte[] data) {
        decoder.a(header, data);
        decoder.a();
        return decoder.b_4();
    }

    public static class GifDecoderPool {

        public final Queue<GifDecoder> decoderQueue = Util.a(0);

        public synchronized GifDecoder obtain(GifDecoder.BitmapProvider provider) {
            // A queued decoder is reused as is; the provider is used only when a new decoder has
            // to be created.
            GifDecoder result = decoderQueue.poll();
            if (result == null) {
                result = new GifDecoder(provider);
            }
            return result;
        }

        public synchronized void release(GifDecoder decoder) {
            decoder.b_5();
            decoderQueue.offer(decoder);
        }
    }

    public static class GifHeaderParserPool {
        public final Queue<GifHeaderParser> parserQueue = Util.a(0);

        public synchronized GifHeaderParser obtain(byte[] data) {
            GifHeaderParser result = parserQueue.poll();
            if (result == null) {
                result = new GifHeaderParser();
            }
            // A reused parser is given the new data on every obtain.
            result.a(data);
            return result;
        }

        public synchronized void release(GifHeaderParser parser) {
            parser.a();
            parserQueue.offer(parser);
        }
    }

    public static byte[] readStream(InputStream is) {
        // Reads in 16 KB chunks; on IOException the bytes read so far are returned, possibly none,
        // and the stream is not closed here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
        try {
            int nRead;
            byte[] data = new byte[16 * 1024];
            while ((nRead = is.read(data)) != -1) {
                baos.write(data, 0, nRead);
            }
            baos.flush();
        } catch (IOException ignored) {
            // Do nothing.
        }
        return baos.toByteArray();
    }
}
