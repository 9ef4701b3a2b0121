/*
 * Loads animation frames one at a time. loadFrame advances the GifModel, creates a FrameTarget
 * stamped with the uptime at which that frame is due, and requests it through requestBuilder. When
 * the bitmap arrives, FrameTarget posts MSG_ONREADY to the handler for that time.
 * FrameHandlerCallback then passes it to onFrameReady, which makes it current, notifies the
 * FrameCallback, posts the old frame as MSG_ONCLEAR and calls loadFrame again. The isRunning,
 * isLoadPending and isCleared flags are shared by these steps and keep one request in flight;
 * start begins the loop, and stop or clear ends it.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.SimpleTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * A helper class that loads frames one at a time and notifies a given callback
 * when frames are loaded.
 */
public class AnimatedFrameLoader {
    public static class FrameTarget extends SimpleTarget<Bitmap> {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        public static int getIndex(FrameTarget frameTarget) {
            return frameTarget.index;
        }

        public Bitmap getResource() {
            return resource;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            this.resource = resource;
            Message message = handler.obtainMessage(FrameHandlerCallback.MSG_ONREADY, this);
            // targetTime comes from SystemClock.uptimeMillis, the clock that sendMessageAtTime
            // uses. With uptime 5000 and a delay of 100, a frame decoded at 5060 waits until 5100,
            // while one decoded later than 5100 is delivered at once.
            handler.sendMessageAtTime(message, targetTime);
        }
    }

    /**
     * Messages reach onFrameReady only through this callback. The constructor attaches it only
     * when it creates the main-looper handler itself.
     */
    public class FrameHandlerCallback implements Handler.Callback {

        private static final int MSG_ONREADY = 1;
        private static final int MSG_ONCLEAR = 2;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_ONREADY) {
                FrameTarget target = (FrameTarget) msg.obj;
                onFrameReady(target);
                // Ready messages are consumed here, while clear messages return false, so the
                // Handler's own handleMessage also runs for them.
                return true;
            } else if (msg.what == MSG_ONCLEAR) {
                FrameTarget target = (FrameTarget) msg.obj;
                Glide.a(target);
            }
            return false;
        }

    }

    /**
     * Equality and hash follow the UUID alone, so the fresh random instance that loadFrame makes
     * for each request differs from earlier ones.
     */
    public static class UniqueSignature implements CacheKey {
        public final UUID uuid;

        public UniqueSignature() {
            this(UUID.randomUUID());
        }

        public UniqueSignature(UUID uuid) {
            this.uuid = uuid;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof UniqueSignature) {
                UniqueSignature other = (UniqueSignature) o;
                return other.uuid.equals(uuid);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return uuid.hashCode();
        }

    }

    public interface FrameCallback {

        /**
         * Called when a new frame is ready.
         *
         * @param index index of the loaded frame
         */
        void onFrameChanged(int index);
    }

    public final FrameCallback callback;
    public final Handler handler;
    public final GifModel model;
    public RequestBuilder<GifModel, GifModel, Bitmap, Bitmap> requestBuilder;
    public FrameTarget currentFrame;

    public boolean isRunning = false;
    public boolean isCleared;
    /**
     * Set when a request is issued and reset in onFrameReady; while it is set, loadFrame returns
     * early, so requests do not overlap.
     */
    public boolean isLoadPending = false;

    /**
     * Passing a null handler makes the other constructor create a main-looper handler, so
     * onFrameReady and the FrameCallback run on the main thread.
     */
    public AnimatedFrameLoader(Context context, FrameCallback callback, GifModel model, int width, int height) {
        this(callback, model, null,
                buildRequest(context, model, width, height, Glide.a(context).a()));
    }

    public AnimatedFrameLoader(FrameCallback callback,
                               GifModel model,
                               Handler handler,
                               RequestBuilder<GifModel, GifModel, Bitmap, Bitmap> requestBuilder) {
        if (handler == null) {
            handler =
                    new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        }
        this.callback = callback;
        this.model = model;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Starts sequentially loading and processing frames.
     */
    public void start() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Resetting isCleared lets a cleared loader be started again.
        isCleared = false;
        loadFrame();
    }

    /**
     * Stop loading frames after the next available frame.
     */
    public void stop() {
        // Only the flag changes here. A request already in flight still reaches onFrameReady and
        // is shown, and the loadFrame call it triggers then returns early.
        isRunning = false;
    }

    /**
     * Clear all resources associated with this loader, will stop loading new
     * frames.
     */
    public void clear() {
        stop();
        if (currentFrame != null) {
            Glide.a(currentFrame);
            currentFrame = null;
        }
        // A frame still loading when this runs sees isCleared in onFrameReady and is posted for
        // clearing instead of being shown.
        isCleared = true;
    }

    /**
     * Sets a new transformation for the frames.
     *
     * @param transformation to perform on frames
     */
    public void setTransformation(Transformation<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Transformation must not be null");
        }
        // Only later loadFrame calls use the new builder; a request already issued keeps the old
        // one.
        requestBuilder = requestBuilder.a(new Transformation[]{transformation});
    }

    /**
     * Return the currently loaded frame.
     * May be null if no frame has been loaded yet.
     *
     * @return the current frame
     */
    public Bitmap getCurrentBitmap() {
        return currentFrame != null ? currentFrame.getResource() : null;
    }

    public final void loadFrame() {
        if (!isRunning || isLoadPending) {
            return;
        }
        isLoadPending = true;

        model.advance();

        long targetTime = SystemClock.uptimeMillis() + model.getDelay();
        FrameTarget target = new FrameTarget(handler, model.getCurrentIndex(), targetTime);

        requestBuilder
                .a(new UniqueSignature())
                .a(target);
    }

    public void onFrameReady(FrameTarget nextFrame) {
        // Skipping loadFrame here ends the loop after clear. Resetting isLoadPending lets a later
        // start issue requests again.
        if (isCleared) {
            handler.obtainMessage(FrameHandlerCallback.MSG_ONCLEAR, nextFrame).sendToTarget();
            isLoadPending = false;
            return;
        }

        // The new frame becomes current before the callback runs, so getCurrentBitmap inside
        // onFrameChanged returns it; the old frame is posted for clearing only afterwards.
        FrameTarget previousFrame = currentFrame;
        currentFrame = nextFrame;
        this.callback.onFrameChanged(FrameTarget.getIndex(nextFrame));
        if (previousFrame != null) {
            handler.obtainMessage(FrameHandlerCallback.MSG_ONCLEAR, previousFrame).sendToTarget();
        }
        isLoadPending = false;
        loadFrame();
    }

    /**
     * Builds the single configuration reused for every frame: the model, FrameModelLoader, a
     * GifFrameDecoder over the given bitmap pool, DiskCacheStrategy.NONE, and the output width and
     * height.
     */
    public static RequestBuilder<GifModel, GifModel, Bitmap, Bitmap> buildRequest(
            Context context,
            GifModel model,
            int width,
            int height,
            BitmapPool bitmapPool) {
        RequestBuilder requestBuilder = Glide
                .a_9(context)
                .a(new FrameModelLoader(), GifModel.class)
                .a(model)
                .a(Bitmap.class);
        requestBuilder.a(ModelLoaders.getDefault());
        requestBuilder.a(new GifFrameDecoder(bitmapPool));
        requestBuilder.a(true);
        requestBuilder.a(DiskCacheStrategy.NONE);
        requestBuilder.a(width, height);
        return requestBuilder;
    }

}
