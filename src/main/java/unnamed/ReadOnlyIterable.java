package unnamed;

/**
 * Base for iterables whose iterators are ReadOnlyIterators (IndexedIterable).
 */
public abstract class ReadOnlyIterable<T> implements Iterable<T> {
}
