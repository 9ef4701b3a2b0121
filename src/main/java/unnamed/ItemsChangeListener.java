/*
 * SubscriptionInfoView whose item-change callback does nothing with the list it receives.
 */
package unnamed;

import java.util.List;

public class ItemsChangeListener implements SubscriptionInfoView {
    @Override
    public void onItemsChanged(List<ReminderItem> items) { }
}
