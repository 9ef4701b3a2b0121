package unnamed;

/**
 * A row of the settings lists; each kind of row is a subclass, told apart by the delegates.
 */
public abstract class ListItem {
}
