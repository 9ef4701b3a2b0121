/*
 * A list row that holds only whether its switch is checked.
 */
package unnamed;

public final class SwitchItem extends ListItem {

    public final boolean checked;

    public SwitchItem(boolean checked) {
        this.checked = checked;
    }
}
