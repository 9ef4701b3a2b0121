package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.LoadProvider;

import java.io.File;

/**
 * Holds a model loader and a transcoder, and delegates the remaining accessors to the data load
 * provider.
 */
public class hp<A, T, Z, R> implements LoadProvider<A, T, Z, R> {
    public final ModelLoader<A, T> a;
    public final ResourceTranscoder<Z, R> a_4;
    public final DataLoadProvider<T, Z> a_5;

    /**
     * Each part is checked for null on construction, so a missing one fails here with a message
     * naming it rather than later on use.
     */
    public hp(ModelLoader<A, T> modelLoader, ResourceTranscoder<Z, R> transcoder, DataLoadProvider<T, Z> dataLoadProvider) {
        if (modelLoader == null) {
            throw new NullPointerException("ModelLoader must not be null");
        }
        this.a = modelLoader;
        if (transcoder == null) {
            throw new NullPointerException("Transcoder must not be null");
        }
        this.a_4 = transcoder;
        if (dataLoadProvider == null) {
            throw new NullPointerException("DataLoadProvider must not be null");
        }
        this.a_5 = dataLoadProvider;
    }

    @Override
    public ModelLoader<A, T> getModelLoader() {
        return a;
    }

    @Override
    public ResourceDecoder<File, Z> getCacheDecoder() {
        return a_5.getCacheDecoder();
    }

    @Override
    public ResourceTranscoder<Z, R> getTranscoder() {
        return a_4;
    }

    @Override
    public ResourceDecoder<T, Z> getSourceDecoder() {
        return a_5.getSourceDecoder();
    }

    @Override
    public Encoder<T> getSourceEncoder() {
        return a_5.getSourceEncoder();
    }

    @Override
    public ResourceEncoder<Z> getEncoder() {
        return a_5.getEncoder();
    }
}
