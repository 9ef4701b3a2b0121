/*
 * Gives each thread its own value, which starts as Boolean false.
 */
package unnamed;

public final class FalseThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return false;
    }
}
