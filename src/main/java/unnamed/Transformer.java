package unnamed;

/**
 * Maps a value of type T to a value of type R.
 */
@FunctionalInterface
public interface Transformer<T, R> {

    /**
     * Maps item to its result; R may differ from T.
     */
    R apply(T item);

}
