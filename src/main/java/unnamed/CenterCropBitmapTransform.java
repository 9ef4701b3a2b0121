/*
 * Center-crop transform that fills the requested size from a Bitmap pool and returns unused pooled
 * bitmaps.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

/**
 * A transformation that crops and scales the center of the {@link Bitmap} to fill
 * the entire requested size.
 */
public class CenterCropBitmapTransform extends BitmapTransformation {
  public CenterCropBitmapTransform(BitmapPool bitmapPool) {
    super(bitmapPool);
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    Bitmap.Config config;
    // A bitmap whose config is unknown falls back to ARGB_8888 for the pooled target.
    if (toTransform.getConfig() != null) {
      config = toTransform.getConfig();
    } else {
      config = Bitmap.Config.ARGB_8888;
    }
    Bitmap result = pool.get(outWidth, outHeight, config);
    Bitmap transformed = TransformationUtils.centerCrop(result, toTransform, outWidth, outHeight);
    // If centerCrop returned a bitmap other than the pooled one, the pooled bitmap goes back to
    // the pool, or is recycled when the pool refuses it.
    if (result != null && result != transformed) {
      if (!pool.put(result)) {
        result.recycle();
      }
    }
    return transformed;
  }

  @Override
  public String getId() {
    return ID;
  }

  private static final String ID = "CenterCrop.com.bumptech.glide.load.resource.bitmap";
}
