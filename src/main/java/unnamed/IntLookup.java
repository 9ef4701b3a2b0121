/*
 * Contract giving a count and an int lookup at a position.
 */
package unnamed;

public interface IntLookup {
    int count();
    int lookup(ParseBucket mainBucket, String input, int pos);
}
