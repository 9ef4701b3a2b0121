/*
 * Applies an image transformation to a FrameResource, which may carry a bitmap resource, a GIF
 * resource, or both. transform tries the bitmap side first and falls back to the GIF side. A
 * changed result is placed in a new FrameResource inside a GifDrawableResource, and the untouched
 * part is carried over unchanged. The first constructor derives the GIF transformation from the
 * bitmap one and a bitmap pool.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import android.graphics.Bitmap;

public class GifBitmapTransformation implements Transformation<FrameResource> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<GifDrawable> gifTransformation;

    public GifBitmapTransformation(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new GifDrawableTransformation(bitmapTransformation, bitmapPool));
    }

    public GifBitmapTransformation(Transformation<Bitmap> bitmapTransformation, Transformation<GifDrawable> gifDrawableTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        gifTransformation = gifDrawableTransformation;
    }

    @Override
    public Resource<FrameResource> transform(Resource<FrameResource> resource, int outWidth, int outHeight) {
        Resource<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Resource<GifDrawable> gifResource = resource.get().getGifResource();

        // When a bitmap is present and a bitmap transformation exists, the GIF branch is skipped,
        // even if a GIF resource is also present.
        if (bitmapResource != null && bitmapTransformation != null) {
            Resource<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
            // An equal result means the transformation changed nothing, so the original resource
            // is returned and no new wrapper is allocated.
            if (!bitmapResource.equals(transformed)) {
                return new GifDrawableResource(new FrameResource(transformed, resource.get().getGifResource()));
            }

            return resource;
        } else if (gifResource != null && gifTransformation != null) {
            Resource<GifDrawable> transformed = gifTransformation.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformed)) {
                return new GifDrawableResource(new FrameResource(resource.get().getBitmapResource(), transformed));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes only from the bitmap transformation; with the first constructor, the GIF
        // transformation is built from that same transformation.
        return bitmapTransformation.getId();
    }
}
