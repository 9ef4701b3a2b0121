/*
 * Builds the fixed content of the subscription info screen from string resource ids.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;

/**
 * The texts of the subscription info screen.
 */
public class SubscriptionInfoInteractor {

    /**
     * Returns two blocks: the first header has two entries, no ads and doctors, and the payment
     * header has one renewal entry with two body texts. A new fixed-size list is built on each
     * call.
     */
    public List<ReminderItem> getItems() {
        return Arrays.asList(
                new ReminderItem(new ReminderItem.Header(R.string.subscription_info_what_title), Arrays.asList(
                        new ReminderItem.SubscriptionInfoEntry(R.string.subscription_info_no_ads_title, R.string.subscription_info_no_ads),
                        new ReminderItem.SubscriptionInfoEntry(R.string.subscription_info_doctors_title, R.string.subscription_info_doctors))),
                new ReminderItem(new ReminderItem.Header(R.string.subscription_info_payment_title), Arrays.asList(
                        new ReminderItem.SubscriptionInfoEntry(R.string.subscription_info_renewal_title,
                                R.string.subscription_info_renewal, R.string.subscription_info_cancel))));
    }
}
