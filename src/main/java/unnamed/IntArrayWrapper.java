/*
 * Exposes an int array as a read-only Integer iterable that reads values[index] at lookup time, so
 * later writes to the array show through.
 */
package unnamed;

public class IntArrayWrapper {

    public static ReadOnlyIterable<Integer> wrapIntArray(final int[] values) {
        return new IndexedIterable<>(values.length, new IndexMapper<Integer, Integer>() {
            @Override
            public Integer map(Integer index) {
                return values[index];
            }
        });
    }
}
