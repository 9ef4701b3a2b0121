/*
 * Forwards the events, purchases and onboarding prefs to the module and rejects a null result.
 * Callers receive the module's PurchaseStatus as the DateScheduler.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Provides PresentationModule's purchase status.
 */
public final class PresentationModuleTaskRunnerFactory {

    public static DateScheduler provideTaskRunner(PresentationModule module, AppEventRepository events, PurchaseProvider purchases, OnboardingPrefs onboardingPrefs) {
        return Preconditions.checkNotNullFromProvides(module.provideTaskRunner(events, purchases, onboardingPrefs));
    }
}
