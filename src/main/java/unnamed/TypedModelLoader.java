/*
 * Narrows Parceler's TypeRangeParcelConverter so both of its type parameters are the same T,
 * adding no members.
 */
package unnamed;

import org.parceler.TypeRangeParcelConverter;

public interface TypedModelLoader<T> extends TypeRangeParcelConverter<T, T>{
}
