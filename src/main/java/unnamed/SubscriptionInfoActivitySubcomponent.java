package unnamed;

import dagger.android.AndroidInjector;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;

/**
 * The app component's injector for SubscriptionInfoActivity, with its factory.
 */
public interface SubscriptionInfoActivitySubcomponent extends AndroidInjector<SubscriptionInfoActivity> {

    interface Factory extends AndroidInjector.Factory<SubscriptionInfoActivity> {
    }
}
