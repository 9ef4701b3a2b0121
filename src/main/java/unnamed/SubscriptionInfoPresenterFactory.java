/*
 * Builds a SubscriptionInfoPresenter with the scheduler and a new SubscriptionInfoInteractor, so
 * each presenter gets its own interactor, whose content is all string resource ids.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoPresenter;

/**
 * Builds the subscription info screen's presenter.
 */
public final class SubscriptionInfoPresenterFactory {

    public static SubscriptionInfoPresenter newInstance(SubscriptionInfoActivity activity, SecondaryScheduler schedulerBridge) {
        return new SubscriptionInfoPresenter(schedulerBridge, new SubscriptionInfoInteractor());
    }
}
