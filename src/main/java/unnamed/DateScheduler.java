package unnamed;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import velbetra.pillstime.domain.model.AppPurchase;

/**
 * What the screens ask about purchases: Pro, subscriptions, whether ads are off, the prices, and
 * restoring or refreshing the purchases.
 */
public interface DateScheduler {

    boolean isProUser();

    boolean hasSubscription();

    /** Ads are not shown: Pro, a subscription or the no-ads purchase. */
    boolean isPremium();

    boolean isRestricted();

    /** Ads are off for the rest of today (a banner was clicked today). */
    boolean isScheduled();

    /**
     * True while banners may show in the timetable (no paid ad-free state).
     */
    boolean isEnabled();

    Single<List<PurchaseItem>> loadPrices(AppPurchase... items);

    Single<List<PurchaseItem>> querySkus(AppPurchase... items);

    Completable restorePurchases();

    Completable refreshStatus();

    Completable cancelSubscription();
}
