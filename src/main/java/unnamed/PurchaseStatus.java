/*
 * Derives every answer from PurchaseProvider.isPurchased on each call, so answers follow whatever
 * the provider currently caches; nothing is stored here. The tiers nest: a subscription makes a
 * user Pro, Pro or the ad-free purchase makes a user premium, and premium turns ads off.
 */
package unnamed;

import org.joda.time.DateTime;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import velbetra.pillstime.domain.model.AppPurchase;

/**
 * Answers DateScheduler from the purchases BillingManager caches and the banner click time of
 * AppEventRepository.
 */
public class PurchaseStatus implements DateScheduler {

    public final PurchaseProvider purchases;
    public final AppEventRepository events;

    public PurchaseStatus(PurchaseProvider purchases, AppEventRepository events) {
        this.purchases = purchases;
        this.events = events;
    }

    /**
     * Pro means the one-time PRO purchase or either subscription. For example, a user with only
     * the three-month subscription counts as Pro.
     */
    @Override
    public boolean isProUser() {
        return purchases.isPurchased(AppPurchase.PRO) || hasSubscription();
    }

    @Override
    public boolean hasSubscription() {
        return purchases.isPurchased(AppPurchase.ONE_MONTH_SUBSCRIPTION)
                || purchases.isPurchased(AppPurchase.THREE_MONTH_SUBSCRIPTION);
    }

    /**
     * Premium widens Pro with DISABLE_ADS, so an ad-free purchase alone is premium but not Pro.
     */
    @Override
    public boolean isPremium() {
        return isProUser() || purchases.isPurchased(AppPurchase.DISABLE_ADS);
    }

    @Override
    public boolean isRestricted() {
        return isPremium();
    }

    /**
     * True only when the last banner click falls after today's local midnight. A click today at
     * 09:00 gives true; a click yesterday at 23:00 gives false.
     */
    @Override
    public boolean isScheduled() {
        return DateTime.now().withTimeAtStartOfDay().getMillis() < events.getEventInfo().getLastBannerClickDate().getMillis();
    }

    /**
     * The inverse of isPremium: any premium status turns this off.
     */
    @Override
    public boolean isEnabled() {
        return !isPremium();
    }

    /**
     * loadPrices and querySkus both ask the provider for the same product details.
     */
    @Override
    public Single<List<PurchaseItem>> loadPrices(AppPurchase... items) {
        return purchases.getProductDetails(items);
    }

    @Override
    public Single<List<PurchaseItem>> querySkus(AppPurchase... items) {
        return purchases.getProductDetails(items);
    }

    @Override
    public Completable restorePurchases() {
        return purchases.restorePurchases();
    }

    /** BillingManager asks the store and caches what it finds; the caller reads the statuses again. */
    @Override
    public Completable refreshStatus() {
        return purchases.refreshPurchases();
    }

    /** The store keeps subscriptions: nothing is cancelled here. */
    @Override
    public Completable cancelSubscription() {
        return Completable.complete();
    }
}
