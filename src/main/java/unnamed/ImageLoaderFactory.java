/*
 * Supplies Glide components for a data type T and a resource type Z: an encoder for T, decoders
 * from T and from a File into Z, and an encoder for Z.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;

import java.io.File;

public interface ImageLoaderFactory<T, Z> {
    Encoder<T> getDecoder();

    ResourceDecoder<T, Z> getFileResolver();

    ResourceDecoder<File, Z> getFileDecoder();

    ResourceEncoder<Z> getTranscoder();
}
