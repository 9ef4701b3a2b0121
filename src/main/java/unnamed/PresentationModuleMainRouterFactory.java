/*
 * Calls the module's provideMainRouter with the same arguments and rejects a null result through
 * dagger's provides check. Callers receive the module's new BillingManager.
 */
package unnamed;

import dagger.internal.Preconditions;
import velbetra.pillstime._logic.PillsTimeApp;


/**
 * Provides PresentationModule's purchases.
 */
public final class PresentationModuleMainRouterFactory {

    public static PurchaseProvider provideMainRouter(PresentationModule module, PillsTimeApp application, PremiumChecker premiumChecker, AppEventRepository events) {
        return Preconditions.checkNotNullFromProvides(module.provideMainRouter(application, premiumChecker, events));
    }
}
