/*
 * Minimal nullable wrapper: of maps null to the shared EMPTY instance, get throws
 * NullPointerException when empty, and equality and hashing follow the wrapped value.
 */
package unnamed;

public class Optional<T> {
    public final T value;

    public static final Optional<?> EMPTY = new Optional<>(null);

    public Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * @param value A value X for an optional to wrap
     * @param <T>   The type of value
     * @return an optional instance representing the given value
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> of(T value) {
        // A null value returns EMPTY itself, so of(null) and empty() are the same instance.
        return (value == null) ? (Optional<T>) EMPTY : new Optional<T>(value);
    }

    public T get() {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so an instance of a subclass never equals an Optional.
        if (o == null || Optional.class != o.getClass()) {
            return false;
        }

        Optional<?> optional = (Optional<?>) o;

        // Two empty instances are equal even when one came from the public constructor instead of
        // being EMPTY.
        return value != null ? value.equals(optional.value) : optional.value == null;
    }

    @Override
    public int hashCode() {
        // 0 for empty keeps hashCode consistent with equals, which treats all empty instances as
        // equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Optional{value=" + value + '}';
    }
}
