/*
 * Lists ReminderItem blocks through one SubscriptionInfoDelegate tied to the activity.
 */
package unnamed;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

/**
 * The subscription info blocks, one styled text each.
 */
public class SubscriptionInfoAdapter extends ListDelegationAdapter<List<ReminderItem>> {

    public SubscriptionInfoAdapter(SubscriptionInfoActivity activity) {
        delegatesManager.addDelegate(new SubscriptionInfoDelegate(activity));
    }

    /**
     * Redraws all the blocks; call it after the list is replaced.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
