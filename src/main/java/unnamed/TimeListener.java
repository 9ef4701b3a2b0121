/*
 * Single-method callback that receives a time value as a long.
 */
package unnamed;

public interface TimeListener {
    void onTimeUpdate(final long time);
}
