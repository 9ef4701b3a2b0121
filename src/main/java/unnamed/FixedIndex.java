package unnamed;

/**
 * Base for objects that carry a fixed integer index.
 */
public abstract class FixedIndex {
    /**
     * Set once in the constructor and never changed.
     */
    public final int index;

    public FixedIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
