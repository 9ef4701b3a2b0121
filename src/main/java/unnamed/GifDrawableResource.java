/*
 * Adapts a FrameResource to Glide's Resource interface. It reports the frame resource's size and,
 * on recycle, releases its bitmap resource and its GIF resource when they are present.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;

public class GifDrawableResource implements Resource<FrameResource> {
    public final FrameResource drawable;

    public GifDrawableResource(FrameResource drawable) {
        // Rejecting null here lets get, getSize and recycle use the drawable without checks.
        if (drawable == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.drawable = drawable;
    }

    @Override
    public FrameResource get() {
        return drawable;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // Either inner resource may be null, so each one is recycled only if present,
        // independently of the other.
        Resource<Bitmap> bitmapResource = drawable.getBitmapResource();
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }

        Resource<GifDrawable> gifDecoderResource = drawable.getGifResource();
        if (gifDecoderResource != null) {
            gifDecoderResource.recycle();
        }
    }
}
