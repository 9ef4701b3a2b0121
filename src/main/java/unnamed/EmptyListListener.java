/*
 * NotificationSettingsView whose showItems ignores the list it is given.
 */
package unnamed;

import java.util.List;

public final class EmptyListListener implements NotificationSettingsView {

    public EmptyListListener() {
    }

    @Override
    public void showItems(List<ListItem> list) {
    }
}
