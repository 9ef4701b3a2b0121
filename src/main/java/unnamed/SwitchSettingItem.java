/*
 * A list row that holds only whether its setting is enabled.
 */
package unnamed;

public final class SwitchSettingItem extends ListItem {

    public final boolean enabled;

    public SwitchSettingItem(boolean enabled) {
        this.enabled = enabled;
    }
}
