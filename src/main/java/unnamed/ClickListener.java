package unnamed;

/**
 * Receives a single value of type T through onResult.
 */
public interface ClickListener<T> {
    void onResult(T data);
}
