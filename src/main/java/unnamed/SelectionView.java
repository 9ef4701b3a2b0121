/*
 * What the selection presenter shows: a title resource id and the texts to list.
 */
package unnamed;

import java.util.List;

public interface SelectionView {

    void setTitle(int resId);

    void showItems(List<String> items);
}
