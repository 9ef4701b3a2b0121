/*
 * Backs the settings list: it copies flags from the settings coordinator and the billing object
 * into State, asks SettingsItemFactory to turn that state into list items and hands them to the
 * view. Billing calls run asynchronously and are observed on the main thread, where a successful
 * restore or status refresh rebuilds the list. Toggle methods write both the setting and the state
 * flag; screens open through the dispatcher, and a language choice comes back through onResult as
 * an index into the language code array.
 */
package velbetra.pillstime.presentation.settings.general_settings.presenter;

import java.util.Arrays;
import java.util.List;

import velbetra.pillstime.R;
import velbetra.pillstime.domain.model.AppPurchase;
import velbetra.pillstime.presentation.base.BasePresenter;
import velbetra.pillstime.presentation.settings.email.EmailScreen;
import velbetra.pillstime.presentation.settings.language_settings.LanguageSettingsScreen;
import velbetra.pillstime.presentation.settings.subscription_info.SubscriptionInfoScreen;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.AutorunScreen;
import unnamed.DateScheduler;
import unnamed.ExternalAppScreen;
import unnamed.FeedbackScreen;
import unnamed.PresenterEvent;
import unnamed.PrivacyPolicyScreen;
import unnamed.PurchaseItem;
import unnamed.ReminderSettingsScreen;
import unnamed.ResourceProvider;
import unnamed.Screen;
import unnamed.SecondaryScheduler;
import unnamed.SettingsCoordinator;
import unnamed.SettingsItemFactory;
import unnamed.SettingsView;
import unnamed.SleepModeScreen;
import unnamed.TermsOfUseScreen;

public final class SettingsPresenter extends BasePresenter<SettingsView, State> {

    public final ResourceProvider resources;
    public final SettingsCoordinator settings;
    public final DateScheduler billing;
    /**
     * Built here, not injected; createItems takes the whole State each time, so the list is
     * rebuilt from the flags rather than patched.
     */
    public final SettingsItemFactory itemFactory = new SettingsItemFactory();

    public SettingsPresenter(SecondaryScheduler dependencies, ResourceProvider resources,
                             SettingsCoordinator settings, DateScheduler billing) {
        super(dependencies);
        this.resources = resources;
        this.settings = settings;
        this.billing = billing;
    }

    @Override
    public void onViewAttached() {
        // Flags are read fresh each time the view attaches; each state field takes the value of
        // the call beside it, and isAdsVisible is the inverse of isBlocked.
        getState().isInformedConsentRequired = settings.isNotifierEnabled();
        getState().isPersonalizedAdsEnabled = settings.isNotifierActive();
        getState().isAdsVisible = !settings.isBlocked();
        getState().isAutorunEnabled = settings.isAutorunAllowed();
        getState().isSleepModeEnabled = settings.isSleepModeEnabled();
        getState().hasSubscription = billing.hasSubscription();
        getState().items = itemFactory.createItems(getState());
        getView().showItems(getState().items);
    }

    @Override
    public void onViewResumed() {
        // On resume the list is rebuilt from the stored flags without rereading settings, so a
        // change made elsewhere shows only after the next attach or refresh.
        getState().items = itemFactory.createItems(getState());
        getView().showItems(getState().items);
    }

    public void restorePurchases() {
        // A failed restore leaves the list as it was; on success refreshItems runs on the main
        // thread.
        billing.restorePurchases()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshItems, throwable -> { });
    }

    public void loadSubscriptionPrices() {
        billing.loadPrices(AppPurchase.ONE_MONTH_SUBSCRIPTION, AppPurchase.THREE_MONTH_SUBSCRIPTION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    // Both prices start as empty strings, so a product missing from the result
                    // shows as empty text; each item's sku goes to the slot of its purchase, and
                    // with a repeated purchase the last one wins.
                    String payPerMonth = "";
                    String payPerThreeMonths = "";
                    for (PurchaseItem detail : details) {
                        AppPurchase purchase = detail.purchase;
                        if (purchase == AppPurchase.ONE_MONTH_SUBSCRIPTION) {
                            payPerMonth = detail.sku;
                        } else if (purchase == AppPurchase.THREE_MONTH_SUBSCRIPTION) {
                            payPerThreeMonths = detail.sku;
                        }
                    }
                    getView().showSubscriptionPrices(payPerMonth, payPerThreeMonths);
                });
    }

    public void refreshSubscriptionStatus() {
        billing.refreshStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshItems, throwable -> { });
    }

    /**
     * Rereads only the subscription flag; the other flags keep their stored values.
     */
    public final void refreshItems() {
        getState().hasSubscription = billing.hasSubscription();
        getState().items = itemFactory.createItems(getState());
        getView().showItems(getState().items);
    }

    @Override
    public void onResult(Class<? extends Screen> screenClass, PresenterEvent event) {
        // The base class handles the result first; only a language result is acted on here.
        super.onResult(screenClass, event);
        if (event instanceof LanguageSettingsScreen.Result) {
            applyLanguageSelection((LanguageSettingsScreen.Result) event);
        }
    }

    public void onCloseClicked() {
        getView().close();
    }

    public void disableAutorun() {
        getState().isAutorunEnabled = false;
        settings.disableAutorun();
    }

    public void disablePersonalizedAds() {
        // Disabling calls startNotifier and enabling calls stopNotifier; only this direction
        // rebuilds and redisplays the list.
        settings.startNotifier();
        getState().isPersonalizedAdsEnabled = false;
        getState().items = itemFactory.createItems(getState());
        getView().showItems(getState().items);
    }

    public void disableSleepMode() {
        settings.disableSleepMode();
        getState().isSleepModeEnabled = false;
    }

    /**
     * Enabling also opens AutorunScreen; disabling only clears the flag and the setting.
     */
    public void enableAutorun() {
        getState().isAutorunEnabled = true;
        settings.enableAutorun();
        dispatcher.navigate(new AutorunScreen());
    }

    public void enablePersonalizedAds() {
        settings.stopNotifier();
        getState().isPersonalizedAdsEnabled = true;
    }

    /**
     * As with autorun, enabling opens a follow-up screen and disabling does not.
     */
    public void enableSleepMode() {
        settings.enableSleepMode();
        getState().isSleepModeEnabled = true;
        dispatcher.navigate(new SleepModeScreen());
    }

    public void openBurnItTimer() {
        dispatcher.navigate(new ExternalAppScreen("com.velbetra.burnittimer"));
    }

    public void onInfoClicked() {
        getView().showInfo();
    }

    public void openLanguageSettings() {
        // Names come from language_name, and the picked index is later looked up in language_code,
        // so both arrays must list languages in the same order and length.
        List<String> allLanguageNames = Arrays.asList(resources.getStringArray(R.array.language_name));
        dispatcher.navigate(new LanguageSettingsScreen(allLanguageNames));
    }

    public void openReminderSettings() {
        dispatcher.navigate(new ReminderSettingsScreen());
    }

    public void openSoundSettings() {
        dispatcher.navigate(new ReminderSettingsScreen());
    }

    public void openSubscriptionInfo() {
        dispatcher.navigate(new SubscriptionInfoScreen());
    }

    public void openTermsOfUse() {
        dispatcher.navigate(new TermsOfUseScreen());
    }

    public void openPrivacyPolicy() {
        dispatcher.navigate(new PrivacyPolicyScreen());
    }

    public void openFeedback() {
        dispatcher.navigate(new FeedbackScreen());
    }

    public void openDrinkWaterApp() {
        dispatcher.navigate(new ExternalAppScreen("com.velbetra.drinkwater"));
    }

    public void openOwnAppPage() {
        dispatcher.navigate(new ExternalAppScreen("velbetra.pillstime"));
    }

    public void sendEmail() {
        dispatcher.navigate(new EmailScreen("feedback@mail.example"));
    }

    @Override
    public State createInitialState() {
        return new State();
    }

    public final void applyLanguageSelection(LanguageSettingsScreen.Result result) {
        String[] languageCodes = resources.getStringArray(R.array.language_code);
        // An index outside language_code throws ArrayIndexOutOfBoundsException; e.g. picking the
        // third name sends languageCodes[2].
        settings.setLanguage(languageCodes[result.selectedLanguageIndex]);
    }
}
