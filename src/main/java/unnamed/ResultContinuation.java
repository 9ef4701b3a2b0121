package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Maps a Task to a value of type TContinuationResult.
 */
public interface ResultContinuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task);
}
