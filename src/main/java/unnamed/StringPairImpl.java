package unnamed;

/**
 * The StringPair that StringPair.of builds: two strings kept as given.
 */
public final class StringPairImpl extends StringPair {
  public final String first;
  public final String second;

  public StringPairImpl(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public String first() {
    return first;
  }

  @Override
  public String second() {
    return second;
  }
}
