package unnamed;

/**
 * Marker interface with no members; CombinedListener joins it with TimeFieldMarker.
 */
public interface ReadableMarker {
}
