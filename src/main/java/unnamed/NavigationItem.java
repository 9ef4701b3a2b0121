/*
 * A list item that carries only a fixed description string.
 */
package unnamed;

public final class NavigationItem extends ListItem {

    public final String description;

    public NavigationItem(String description) {
        this.description = description;
    }
}
