/*
 * Decoding borrows a byte array from ByteArrayPool and returns it in a finally block, even when
 * decoding throws. With a stream present, the stream is buffered with that array, marked, sniffed
 * for its image type and reset. A GIF is tried first, and anything not decoded as a GIF goes to
 * the bitmap decoder along with the source's file descriptor. Without a stream, the bitmap decoder
 * gets the source as it is. A non-null result is wrapped in a GifBitmapWrapperResource, and
 * otherwise decode returns null.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ResourceDecoder} that decodes a source as a GIF when its
 * header says so, and otherwise as a Bitmap using the given
 * {@link ResourceDecoder}. A GIF with a single frame is kept as a
 * Bitmap of that frame.
 */
public class GifBitmapDecoder
        implements ResourceDecoder<
                    ImageVideoWrapper, GifBitmapWrapper > {

    public final ResourceDecoder
                        <ImageVideoWrapper, Bitmap> bitmapDecoder;
    public final ResourceDecoder<
                InputStream, GifDrawable > gifDecoder;
    public final BitmapPool bitmapPool;
    /**
     * These two factories make the buffering and the header sniffing replaceable; the
     * three-argument constructor uses the static defaults below.
     */
    public final BufferedStreamFactory streamFactory;
    public final HeaderParserFactory headerParserFactory;
    /**
     * Built on the first getId call and reused after that.
     */
    public String cachedId;

    public GifBitmapDecoder( ResourceDecoder<
            ImageVideoWrapper, Bitmap> bitmapDecoder
            , ResourceDecoder<InputStream
                        , GifDrawable> gifDecoder
            , BitmapPool bitmapPool ) {
        this( bitmapDecoder
                , gifDecoder, bitmapPool
                ,DEFAULT_HEADER_PARSER
                ,DEFAULT_STREAM_FACTORY );
    }

    public GifBitmapDecoder(ResourceDecoder<
            ImageVideoWrapper, Bitmap
                                > bitmapDecoder
            , ResourceDecoder<
            InputStream, GifDrawable
                > gifDecoder
            , BitmapPool bitmapPool
            , HeaderParserFactory headerParserFactory
            , BufferedStreamFactory streamFactory )
    {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.headerParserFactory = headerParserFactory;
        this.streamFactory = streamFactory;
    }

    @Override
    public
    Resource<GifBitmapWrapper> decode(
            ImageVideoWrapper source
            , int width
            , int height ) throws IOException
    {
        ByteArrayPool pool = ByteArrayPool
                                .getInstance();
        byte[] tempBytes = pool.acquire();
        GifBitmapWrapper result = null;

        try
        {
            result = decodeWithBuffer(source
                    , width, height, tempBytes );
        }
        finally
        {
            // The array is also the buffer of the wrapped stream, so it goes back to the pool only
            // once decoding has finished.
            pool.release(tempBytes);
        }

        return result != null
                        ? new GifBitmapWrapperResource(result )
                                    : null;
    }

    public final GifBitmapWrapper decodeWithBuffer(
                    ImageVideoWrapper source
                    , int width, int height
                    , byte[] tempBytes )
                    throws IOException
    {
        GifBitmapWrapper result;

        // Without a stream, the source goes straight to the bitmap decoder and no GIF check is
        // made.
        if ( source.getStream() != null )
        {
            result = decodeStream
                    (source, width
                            , height, tempBytes );
        }
        else
        {
            result = decodeBitmap( source, width, height );
        }

        return result;
    }

    public final GifBitmapWrapper decodeStream(
                        ImageVideoWrapper source
                        , int width, int height
                        , byte[] tempBytes )
                        throws IOException
    {
         InputStream bis = streamFactory
                                 .wrapStream
                                 ( source.getStream()
                                 , tempBytes );
        // The read limit of 0x800 (2048) bytes lets reset rewind only if the header parser reads
        // no more than that.
        bis.mark( 0x800 );
        ImageHeaderParser.ImageType type = headerParserFactory.getType( bis );
        // Rewinds so that whichever decoder runs next starts at the first byte rather than after
        // the header.
        bis.reset();

        GifBitmapWrapper result = null;

        if ( type == ImageHeaderParser.ImageType.GIF )
        {
            result =
                decodeGif( bis, width, height );
        }

        // Reached both for non-GIF types and for a GIF the GIF decoder returned null for.
        if ( result == null )
        {
            // The buffered, rewound stream replaces the raw one, and the original file descriptor
            // is passed along.
            ImageVideoWrapper forBitmapDecoder
                    = new ImageVideoWrapper( bis
                    , source.getFileDescriptor() );

            result = decodeBitmap
                            (forBitmapDecoder
                            , width, height );
        }

        return result;
    }

    public final GifBitmapWrapper decodeGif(
                        InputStream isc
                        , int width, int height )
                        throws IOException
    {
        GifBitmapWrapper result = null;
        Resource<GifDrawable> decodedGif =
                            gifDecoder.decode
                    (isc,width, height );

        if ( decodedGif != null )
        {
            GifDrawable gifData
                            = decodedGif.get();

            int frameCount = gifData.getFrameCount();
            // Only more than one frame keeps the animated drawable. A single-frame GIF (and a
            // count of 0) becomes a BitmapResource of the first frame, backed by bitmapPool.
            if ( frameCount > 1 )
            {
                 result = new GifBitmapWrapper(
                                null
                                , decodedGif );
            }
            else
            {
                BitmapResource firstFrame
                        = new BitmapResource
                                (gifData.getFirstFrame()
                                , bitmapPool);

                result = new GifBitmapWrapper
                                (firstFrame, null );
            }
        }

        return result;
    }

    public final GifBitmapWrapper decodeBitmap(
                            ImageVideoWrapper source
                            , int width, int height )
                            throws IOException
    {
        Resource<Bitmap> bitmapResource =
                            bitmapDecoder.decode
                            (source, width, height );

        // A null bitmap resource gives null here, and decode then returns null.
        return bitmapResource != null
                ? new GifBitmapWrapper
                    ( bitmapResource,null )
                        :null;
    }

    @Override
    public String getId()
    {
        if ( cachedId == null )
        {
            // The GIF decoder's id comes first, followed by the bitmap decoder's.
            cachedId = gifDecoder.getId()
                        + bitmapDecoder.getId();
        }

        return cachedId;
    }

    public static class BufferedStreamFactory
    {
        public InputStream wrapStream(
                                InputStream is
                                , byte[] tempBytes )
        {
            // The pooled tempBytes array serves as the stream's buffer.
            return new RecyclableBufferedInputStream
                                    (is, tempBytes );
        }
    }

    public static class HeaderParserFactory
    {
        public ImageHeaderParser.ImageType getType( InputStream
                                    identity )
                                    throws IOException
        {
            // The parser reads from the stream and advances it, so the caller must reset it
            // afterwards.
            ImageHeaderParser parser =
                    new ImageHeaderParser(identity );
            return parser.getType();
        }
    }

    public static final HeaderParserFactory
                        DEFAULT_HEADER_PARSER
                        = new HeaderParserFactory();

    public static final BufferedStreamFactory
                        DEFAULT_STREAM_FACTORY =
                            new BufferedStreamFactory();
}
