/*
 * Receives the finished list of settings rows to display.
 */
package unnamed;

import java.util.List;

public interface NotificationSettingsView {

    void showItems(List<ListItem> items);
}
