/*
 * Generic interface with one method, getParcel, returning a T.
 */
package unnamed;

public interface ParcelProvider<T> {
    public T getParcel();
}
