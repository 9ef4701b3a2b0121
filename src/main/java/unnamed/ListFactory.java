/*
 * Collection adapter whose collections are always new, empty ArrayLists.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListFactory<T> extends CollectionParcelAdapter<T, ArrayList<T>> {
  @Override
  public ArrayList<T> createCollection() {
    return new ArrayList<>();
  }
}
