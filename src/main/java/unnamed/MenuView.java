package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuView {
   void initialize(MenuBuilder menu);

   /**
    * initialize binds the item; prefersCondensedTitle asks for the short title.
    */
   public interface ItemView {
      void initialize(MenuItemImpl itemData, int menuType);

      boolean prefersCondensedTitle();

      MenuItemImpl getItemData();
   }
}
