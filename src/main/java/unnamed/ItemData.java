package unnamed;

/**
 * An item that ItemCallbacks is asked about and told of.
 */
public interface ItemData {
}
