/*
 * Screen implementation with no members of its own.
 */
package unnamed;

public class NoOpAdapter implements Screen {
}
