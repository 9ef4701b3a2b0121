/*
 * A Glide bitmap transformation that scales a bitmap to fit within the requested width and height
 * through TransformationUtils.fitCenter, drawing reusable bitmaps from the pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;

public class FitCenterTransformation extends BitmapTransformation {
    public FitCenterTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // Glide uses this id to tell transformations apart, for example in cache keys, so it must
        // stay stable.
        return "FitCenter.com.bumptech.glide.load.resource.bitmap";
    }
}
