/*
 * Decodes GIF frames from a GifDecoder into pooled Bitmap resources.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;

/**
 * A {@link ResourceDecoder} that decodes the next frame of a {@link GifDecoder}
 * into a {@link Bitmap} resource.
 */
public class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int width, int height) {
    // getNextFrame advances the decoder, so each call yields the following frame; width and height
    // are ignored, and the bitmap is wrapped with the pool so it can be returned on release.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public String getId() {
    return ID;
  }

  private static final String ID = "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
}
