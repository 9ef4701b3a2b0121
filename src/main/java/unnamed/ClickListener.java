package unnamed;

/**
 * Receives a single value of type T through onClick.
 */
public interface ClickListener<T> {
    void onClick(T data);
}
