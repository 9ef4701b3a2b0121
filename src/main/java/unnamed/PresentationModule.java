/*
 * Builds the event store over the app database and hands it, with the premium flags, to
 * BillingManager. PurchaseStatus then combines those purchases and events into DateScheduler
 * answers.
 */
package unnamed;

import android.preference.PreferenceManager;

import velbetra.pillstime._logic.PillsTimeApp;

/**
 * Provides the app events, the purchases and the purchase status the screens ask.
 */
public class PresentationModule {

    /**
     * Opens a writable database from the app's helper on each call, so every call yields a fresh
     * repository.
     */
    public AppEventRepository provideDependency() {
        return new AppEventRepository(new Database(PillsTimeApp.getDbHelper().getWritableDatabase()));
    }

    public PurchaseProvider provideMainRouter(PillsTimeApp application, PremiumChecker premiumChecker,
                                              AppEventRepository events) {
        return new BillingManager(premiumChecker, application, events,
                PreferenceManager.getDefaultSharedPreferences(application));
    }

    /**
     * The returned status keeps references to the given purchases and events and queries them on
     * each call.
     */
    public DateScheduler provideTaskRunner(AppEventRepository events, PurchaseProvider purchases,
                                           OnboardingPrefs onboardingPrefs) {
        return new PurchaseStatus(purchases, events);
    }
}
