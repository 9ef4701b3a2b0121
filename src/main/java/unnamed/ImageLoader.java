package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Collections;

/**
 * Loads photo files through Glide.
 */
public final class ImageLoader {

    /**
     * A request manager tied to the application, started at once. Glide.with is not used: its
     * overloads name the old support-library Fragment classes, which are not on the class path.
     */
    public static RequestManager requests(Context context) {
        return new RequestManager(context.getApplicationContext(), listener -> listener.onStart(),
                Collections::emptySet);
    }

    /**
     * callback may be null; it is called once the image is shown.
     */
    public static void load(ImageView view, Context context, File file, ImageLoadCallback callback) {
        requests(context).load(file).listener(new RequestListener<File, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (callback != null) callback.onLoaded();
                return false;
            }
        }).into(view);
    }

    public static void loadBitmap(Context context, File file, Callback<Bitmap> callback) {
        requests(context).load(file).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.call(resource);
            }
        });
    }
}
