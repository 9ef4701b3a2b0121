/*
 * Immutable holder for one string, read through the static getText.
 */
package unnamed;

public final class TextHolder {
   public final String text;

   public TextHolder(String text) {
      this.text = text;
   }

   public static String getText(TextHolder holder) {
      return holder.text;
   }
}
