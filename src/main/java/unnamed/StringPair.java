/*
 * Abstract holder of two strings. of() builds the StringPairImpl implementation.
 */
package unnamed;

public abstract class StringPair {
  public abstract String first();

  public abstract String second();

  public static StringPair of(String first, String second) {
    return new StringPairImpl(first, second);
  }
}
