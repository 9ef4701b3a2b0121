package unnamed;

/**
 * A Serializer whose input and output types are both T.
 */
public interface TypedModelLoader<T> extends Serializer<T, T>{
}
