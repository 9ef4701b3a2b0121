/*
 * Assigns the given presenter to the activity's presenter field; this is the only injection it
 * performs, and it holds no state.
 */
package unnamed;

import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoActivity;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoPresenter;

public final class SubscriptionInfoMembersInjector implements TypedMarker<SubscriptionInfoActivity> {

  public static void injectPresenter(SubscriptionInfoActivity instance, SubscriptionInfoPresenter presenter) {
    instance.presenter = presenter;
  }

}
