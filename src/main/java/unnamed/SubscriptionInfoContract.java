/*
 * Injector contract for SubscriptionInfoActivity, plus a nested factory type for building it.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

public interface SubscriptionInfoContract extends Injector<SubscriptionInfoActivity> {

	interface Factory extends Injector.Factory<SubscriptionInfoActivity> {
	}
}
