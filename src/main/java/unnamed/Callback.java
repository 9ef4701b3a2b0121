package unnamed;

/**
 * Receives one value when a piece of work is done.
 */
public interface Callback<T> {
    void call(T value);
}
