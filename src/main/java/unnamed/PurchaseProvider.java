package unnamed;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import velbetra.pillstime.domain.model.AppPurchase;

/**
 * The store's purchases as BillingManager keeps them: what is bought, the prices, buying,
 * restoring, refreshing and acknowledging.
 */
public interface PurchaseProvider {

    Completable observePurchase(AppPurchase item);

    boolean isPurchased(AppPurchase item);

    Single<List<PurchaseItem>> getProductDetails(AppPurchase... items);

    Completable restorePurchases();

    /** Asks the store for the current purchases and caches what it finds. */
    Completable refreshPurchases();

    Completable acknowledge();
}
