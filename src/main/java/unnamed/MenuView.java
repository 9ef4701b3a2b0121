package unnamed;

public interface MenuView {
   void a(n1 menu);

   /**
    * The two a methods are overloads; only their parameter lists tell them apart.
    */
   public interface ItemView {
      void a(q1 itemData, int menuType);

      boolean a();

      q1 getItemData();
   }
}
