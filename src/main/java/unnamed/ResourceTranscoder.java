package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Converts a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * @return  the id of this transcoder.
   */
  String getId();

  /**
   * @param toTranscode the resource to transcode.
   * @return  a {@link Resource} holding the transcoded resource.
   */
  Resource<R> transcode(Resource<Z> toTranscode);
}
