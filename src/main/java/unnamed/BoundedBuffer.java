/*
 * FixedIndex subclass that passes the requested value straight to its parent constructor.
 */
package unnamed;

public class BoundedBuffer extends FixedIndex {

    public BoundedBuffer(int requested) {
        super(requested);
    }
}
