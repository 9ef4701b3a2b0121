package unnamed;

/**
 * Maps a TaskHandle to a value of type TContinuationResult.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    TContinuationResult then(TaskHandle<TResult> task);
}
