/*
 * Marker interface that extends BaseMarker and adds no members.
 */
package unnamed;

public interface TimeFieldMarker extends BaseMarker {
}
