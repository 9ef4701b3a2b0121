/*
 * Callback contract: an enabled flag, notice of a selection, and checks for whether each item can
 * be selected or deleted.
 */
package unnamed;

public interface ItemCallbacks {

  boolean isEnabled();

  void onItemSelected(ItemData item);

  boolean isItemSelectable(ItemData item);

  boolean isItemDeletable(ItemData item);
}
