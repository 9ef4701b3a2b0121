/*
 * A ListItem that carries one description string, fixed at construction.
 */
package unnamed;

public final class RemindBeforeItem extends ListItem {

    public final String description;

    public RemindBeforeItem(String description) {
        this.description = description;
    }
}
