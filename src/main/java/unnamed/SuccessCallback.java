package unnamed;

/**
 * Callback that receives the result of an operation that succeeded.
 */
public interface SuccessCallback<T> {

    void onSuccess(T result);
}
