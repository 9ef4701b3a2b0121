/*
 * List item that carries only a name string, fixed at construction.
 */
package unnamed;

public final class DefaultNotificationItem extends ListItem {
    public final String name;

    public DefaultNotificationItem(final String name) {
        this.name = name;
    }
}
