/*
 * Wraps a decoded frame that is either a Bitmap resource or a GifDrawable resource, never both or
 * neither, and reports the size of whichever one it holds.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;

public class FrameResource {
    public final Resource<Bitmap> bitmapResource;
    public final Resource<GifDrawable> gifResource;

    public FrameResource(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        }
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    public int getSize() {
        // The constructor ensures exactly one field is non-null, so the else branch never sees a
        // null gifResource.
        if (bitmapResource != null) {
            return bitmapResource.getSize();
        } else {
            return gifResource.getSize();
        }
    }

    /**
     * Null when this frame holds a bitmap.
     */
    public Resource<GifDrawable> getGifResource() {
        return gifResource;
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }
}
