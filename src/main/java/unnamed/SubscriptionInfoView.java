/*
 * The subscription info presenter hands its blocks to the view through onItemsChanged.
 */
package unnamed;

import java.util.List;

public interface SubscriptionInfoView {

    void onItemsChanged(List<ReminderItem> items);
}
