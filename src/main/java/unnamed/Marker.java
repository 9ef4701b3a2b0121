package unnamed;

/**
 * Marker interface with no members; Placeholder implements it.
 */
public interface Marker {
}
