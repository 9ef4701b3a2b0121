/*
 * Joins ReadableMarker and TimeFieldMarker into one type, adding no members.
 */
package unnamed;

public interface CombinedListener extends ReadableMarker, TimeFieldMarker {

}
