/*
 * Creates a new DebugPresenter on each call from the given scheduler bridge, premium checker,
 * navigator and purchases, passed to its constructor in that order.
 */
package unnamed;

import me.aartikov.alligator.Navigator;
import velbetra.pillstime.presentation.debug.DebugActivity;
import velbetra.pillstime.presentation.debug.DebugPresenter;

/**
 * Builds the debug screen's presenter.
 */
public final class DebugPresenterFactory {

    public static DebugPresenter newInstance(DebugActivity activity, SecondaryScheduler schedulerBridge,
                                             PremiumChecker premiumChecker, Navigator navigator,
                                             PurchaseProvider purchases) {
        return new DebugPresenter(schedulerBridge, premiumChecker, navigator, purchases);
    }
}
