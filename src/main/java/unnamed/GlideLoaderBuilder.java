/*
 * Builds a Glide request whose output type is its decoded resource type. The constructor puts an
 * identity transcoder into a fixed load provider and passes that, along with the request tracker
 * and transition factory, to the base request builder.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.provider.FixedLoadProvider;
import com.bumptech.glide.provider.LoadProvider;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Request builder whose transcoded type is the resource type itself.
 */
public class GlideLoaderBuilder<ModelType, DataType, ResourceType> extends RequestBuilder<ModelType, DataType, ResourceType, ResourceType> implements RequestOptionsProvider {
    public GlideLoaderBuilder(Context context, Glide glide, Class<ModelType> dataClass, ModelLoader<ModelType, DataType> fileDescriptorModelLoader, Class<DataType> fileDataClass, Class<ResourceType> resourceClass,
                       RequestTracker requestTracker, TransitionFactory transitionFactory, RequestManager.RequestRegistry requestRegistry) {
        super(context, dataClass, buildLoader(glide, fileDescriptorModelLoader, fileDataClass, resourceClass, IdentityTranscoder.getIdentity()), resourceClass, glide, requestTracker, transitionFactory);
    }

    /**
     * Wraps the model loader, the transcoder and the object glide.a_4 returns for the data and
     * resource classes into one FixedLoadProvider.
     */
    public static <A, T, Z, R> LoadProvider<A, T, Z, R> buildLoader(Glide glide, ModelLoader<A, T> modelLoader, Class<T> dataClass, Class<Z> resourceClass, ResourceTranscoder<Z, R> transcoder) {
        ImageLoaderFactory loadFactory = glide.a_4(dataClass, resourceClass);
        return new FixedLoadProvider<A, T, Z, R>(modelLoader, transcoder, loadFactory);
    }

}
