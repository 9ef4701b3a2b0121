package unnamed;

import android.graphics.Bitmap;

public class GifBitmapTransformation implements Transformation<FrameResource> {
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<ServiceTask> gifTransformation;

    /**
     * The gif transformation wraps the same bitmap transformation, so both kinds get the same
     * change.
     */
    public GifBitmapTransformation(BitmapPool bitmapPool, Transformation<Bitmap> bitmapTransformation) {
        this(bitmapTransformation, new GifTransformation(bitmapTransformation, bitmapPool));
    }

    public GifBitmapTransformation(Transformation<Bitmap> bitmapTransformation, Transformation<ServiceTask> gifDrawableTransformation) {
        this.bitmapTransformation = bitmapTransformation;
        gifTransformation = gifDrawableTransformation;
    }

    @Override
    public Provider<FrameResource> transform(Provider<FrameResource> resource, int outWidth, int outHeight) {
        Provider<Bitmap> bitmapResource = resource.get().getBitmapResource();
        Provider<ServiceTask> gifResource = resource.get().getGifResource();

        // When both parts are present the bitmap branch wins and the gif part stays unchanged.
        if (bitmapResource != null && bitmapTransformation != null) {
            Provider<Bitmap> transformed = bitmapTransformation.transform(bitmapResource, outWidth, outHeight);
            // A new resource is made only if the transformation returned a different one.
            // Otherwise the input is returned as it is.
            if (!bitmapResource.equals(transformed)) {
                return new GifDrawableResource(new FrameResource(transformed, resource.get().getGifResource()));
            }

            return resource;
        } else if (gifResource != null && gifTransformation != null) {
            Provider<ServiceTask> transformed = gifTransformation.transform(gifResource, outWidth, outHeight);
            if (!gifResource.equals(transformed)) {
                return new GifDrawableResource(new FrameResource(resource.get().getBitmapResource(), transformed));
            }
        }
        return resource;
    }

    @Override
    public String getId() {
        // The id comes from the bitmap transformation alone, so this needs it to be non-null.
        return bitmapTransformation.getId();
    }
}
