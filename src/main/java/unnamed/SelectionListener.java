package unnamed;

/**
 * Told which value was selected in a list.
 */
public interface SelectionListener<T> extends DateBinder<T> {
}
