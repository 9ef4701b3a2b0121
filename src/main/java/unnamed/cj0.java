package unnamed;

/**
 * The component's name for javax.inject.Provider.
 */
public interface cj0<T> extends javax.inject.Provider<T> {
}
