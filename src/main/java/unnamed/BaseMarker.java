package unnamed;

/**
 * Marker interface with no members; TimeFieldMarker extends it.
 */
public interface BaseMarker {
}
