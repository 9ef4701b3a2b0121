package unnamed;

/**
 * Receives two values, e.g. a meal and whether its checkbox is now checked.
 */
public interface BiCallback<A, B> {
    void call(A first, B second);
}
