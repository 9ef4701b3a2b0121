/*
 * Builds a Glide drawable request for models whose data can come from an InputStream loader, a
 * ParcelFileDescriptor loader, or both. The constructor combines the two loaders into a
 * FixedLoadProvider that decodes to FrameResource and transcodes to AnimatedDrawable. It also
 * keeps the loaders and the options applier, so build can later create a BitmapTypeRequest from
 * the same sources.
 */
package unnamed;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DownloadOptions;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager.OptionsApplier;
import com.bumptech.glide.load.model.ImageVideoModelLoader;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.FixedLoadProvider;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;

import java.io.InputStream;

public class DrawableTypeRequest<ModelType> extends DrawableRequestBuilder<ModelType>
        implements DownloadOptions {
    public final ModelLoader<ModelType, InputStream> streamModelLoader;
    public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader;
    public final RequestManager.OptionsApplier optionsApplier;

    public DrawableTypeRequest(Class<ModelType> modelClass, ModelLoader<ModelType, InputStream> streamModelLoader,
            ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, Context context, Glide glide,
            RequestTracker requestTracker, Lifecycle lifecycle, RequestManager.OptionsApplier optionsApplier) {
        // buildProvider is static, so it can run inside the super call before any field is
        // assigned. Its transcoder argument is null, so Glide always builds the
        // FrameResource-to-AnimatedDrawable transcoder.
        super(context, modelClass,
                buildProvider(glide, streamModelLoader, fileDescriptorModelLoader, FrameResource.class, AnimatedDrawable.class,
                        null),
                glide, requestTracker, lifecycle);
        this.streamModelLoader = streamModelLoader;
        this.fileDescriptorModelLoader = fileDescriptorModelLoader;
        this.optionsApplier = optionsApplier;
    }

    /**
     * Returns null when both loaders are null, so a model with no data source gets no provider. If
     * no transcoder is given, one is taken from Glide for the resource and transcode classes. The
     * data provider decodes ImageVideoWrapper into the resource class, and the two loaders are
     * merged into one ImageVideoModelLoader.
     */
    public static <A, Z, R> FixedLoadProvider<A, ImageVideoWrapper, Z, R> buildProvider(Glide glide,
            ModelLoader<A, InputStream> streamModelLoader,
            ModelLoader<A, ParcelFileDescriptor> fileDescriptorModelLoader, Class<Z> resourceClass, Class<R> transcodeClass,
            ResourceTranscoder<Z, R> transcoder) {
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            return null;
        }

        if (transcoder == null) {
            transcoder = glide.buildTranscoder(resourceClass, transcodeClass);
        }
        DataLoadProvider<ImageVideoWrapper, Z> loadProvider = glide.buildDataProvider(ImageVideoWrapper.class, resourceClass);
        ImageVideoModelLoader<A> modelLoader = new ImageVideoModelLoader<A>(streamModelLoader, fileDescriptorModelLoader);
        return new FixedLoadProvider<A, ImageVideoWrapper, Z, R>(modelLoader, transcoder, loadProvider);
    }

    public BitmapTypeRequest<ModelType> build() {
        BitmapTypeRequest<ModelType> request =
                new BitmapTypeRequest<ModelType>(this, streamModelLoader, fileDescriptorModelLoader, optionsApplier);
        // The applier sees the new request before it is returned, so any options it sets are
        // already in place for the caller.
        optionsApplier.apply(request);
        return request;
    }
}
