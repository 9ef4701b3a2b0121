package unnamed;

import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

/**
 * The app component's injector for SubscriptionInfoActivity, with its factory.
 */
public interface SubscriptionInfoActivitySubcomponent extends Injector<SubscriptionInfoActivity> {

    interface Factory extends Injector.Factory<SubscriptionInfoActivity> {
    }
}
