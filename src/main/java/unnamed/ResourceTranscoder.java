package unnamed;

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
   * @return  a {@link Provider} holding the transcoded resource.
   */
  Provider<R> transcode(Provider<Z> toTranscode);
}
