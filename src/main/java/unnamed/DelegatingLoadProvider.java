/*
 * Wraps a Glide LoadProvider and lets single parts be overridden. Each getter returns the local
 * override when it is set and the parent's part when it is null. The model loader always comes
 * from the parent. clone gives a shallow copy, so a copy can get its own overrides without
 * changing the provider it came from.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.provider.LoadProvider;

import java.io.File;

public class DelegatingLoadProvider<A, T, Z, R>
                        implements LoadProvider<
                                            A, T, Z, R>, Cloneable
{
    /**
     * Fallback for every part left null, and the only source of the model loader.
     */
    public final LoadProvider<A, T, Z, R> parent;
    public ResourceDecoder<T, Z> sourceDecoder;
    public Encoder<T> sourceEncoder;
    /**
     * This field, transcoder and encoder have no setters, so they are overridden by assigning the
     * public field directly.
     */
    public ResourceDecoder<File, Z> cacheDecoder;
    public ResourceTranscoder<Z, R> transcoder;
    public ResourceEncoder<Z> encoder;

    public DelegatingLoadProvider
                (LoadProvider<A, T, Z, R> parent)
    {
        this.parent = parent;
    }

    @Override
    public ModelLoader<A, T> getModelLoader()
    {
        return parent.getModelLoader();
    }

    @Override
    public ResourceDecoder<File, Z> getCacheDecoder()
    {
        // Setting a part back to null restores the parent's part for this getter; the same rule
        // applies to every getter below.
        return cacheDecoder !=null ? cacheDecoder
                    : parent.getCacheDecoder();
    }

    public void setSourceDecoder(
                        ResourceDecoder<T, Z>
                                    sourceDecoder )
    {
        this.sourceDecoder = sourceDecoder;
    }

    public void setSourceEncoder
                (Encoder<T> sourceEncoder )
    {
        this.sourceEncoder = sourceEncoder;
    }

    @Override
    public ResourceDecoder<T, Z> getSourceDecoder()
    {
        return sourceDecoder != null ? sourceDecoder
                    : parent.getSourceDecoder() ;
    }

    @Override
    public Encoder<T> getSourceEncoder()
    {
        return sourceEncoder != null ? sourceEncoder
                    : parent.getSourceEncoder();
    }

    @Override
    public ResourceEncoder<Z> getEncoder()
    {
        return encoder != null ? encoder
                : parent.getEncoder();
    }

    @Override
    public ResourceTranscoder<Z, R> getTranscoder()
    {
        return transcoder != null ? transcoder
                : parent.getTranscoder();
    }

    @Override
    public DelegatingLoadProvider<A, T, Z, R> clone()
    {
        try
        {
            // Object.clone copies field references, so the copy shares the parent and the current
            // overrides. Assigning a field on the copy later leaves the original alone.
            return ( DelegatingLoadProvider<A, T, Z, R> ) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }
}
