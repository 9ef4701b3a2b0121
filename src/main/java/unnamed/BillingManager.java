/*
 * Wraps the Google Play Billing client so the app can buy, restore and check its four products,
 * and keeps each product's owned state as a boolean in SharedPreferences under its product id. The
 * constructor fills two maps between AppPurchase values and product ids and starts one shared,
 * static BillingClient. The setup callback sets a static connected flag, and whenBillingReady
 * polls that flag on the main thread before it runs any billing work. Purchase results arrive in
 * onPurchasesUpdated and are acknowledged; that completes any emitter observePurchase left in
 * pendingPurchaseCallbacks for the same id. isPurchased only reads the cached booleans, which are
 * refreshed on connection and by refreshPurchases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.domain.model.AppPurchase;

public final class BillingManager implements PurchaseProvider, PurchasesUpdatedListener, BillingClientStateListener, MigrationTask {
    /**
     * Set by onBillingSetupFinished and cleared by onBillingServiceDisconnected; whenBillingReady
     * keeps re-posting itself until it is true.
     */
    public static boolean billingConnected;
    /**
     * Static and created at most once by connectBilling, so every BillingManager instance shares
     * one client, whose listener is the instance that built it.
     */
    public static BillingClient billingClient;
    /**
     * Maps a product id to the emitter of the purchase flow waiting on it. launchPurchaseFlow
     * fills it and acknowledgePurchases drains it; one waiter is kept per id, and a later put
     * replaces an earlier one.
     */
    public static Map<String, CompletableEmitter> pendingPurchaseCallbacks = new HashMap<String, CompletableEmitter>();
    /**
     * Must stay the mirror image of skuToPurchase; its values are also the SharedPreferences keys
     * of the cached ownership flags.
     */
    public final Map<AppPurchase, String> purchaseToSku = new HashMap<AppPurchase, String>();
    public final Map<String, AppPurchase> skuToPurchase = new HashMap<String, AppPurchase>();
    public final PremiumChecker premiumStatus;
    public final Context appContext;
    public final SharedPreferences prefs;
    public final AppEventRepository settingsProvider;

    /**
     * The application context is stored because launchPurchaseFlow later casts it to PillsTimeApp.
     * connectBilling runs last, after both maps are filled.
     */
    public BillingManager(PremiumChecker premiumStatus, Context acm, AppEventRepository settingsProvider, SharedPreferences prefs) {
        this.premiumStatus = premiumStatus;
        this.appContext = acm.getApplicationContext();
        this.settingsProvider = settingsProvider;
        this.prefs = prefs;
        this.skuToPurchase.put("disable.ads", AppPurchase.DISABLE_ADS);
        this.skuToPurchase.put("pills_time_pro", AppPurchase.PRO);
        this.skuToPurchase.put("pt_sub_one_month_3_days_trial", AppPurchase.ONE_MONTH_SUBSCRIPTION);
        this.skuToPurchase.put("pt_sub_three_months", AppPurchase.THREE_MONTH_SUBSCRIPTION);
        this.purchaseToSku.put(AppPurchase.DISABLE_ADS, "disable.ads");
        this.purchaseToSku.put(AppPurchase.PRO, "pills_time_pro");
        this.purchaseToSku.put(AppPurchase.ONE_MONTH_SUBSCRIPTION, "pt_sub_one_month_3_days_trial");
        this.purchaseToSku.put(AppPurchase.THREE_MONTH_SUBSCRIPTION, "pt_sub_three_months");
        this.connectBilling();
    }

    public static boolean isBillingConnected() {
        return billingConnected;
    }

    @Override
    public Completable observePurchase(final AppPurchase item) {
        return Completable.create(emitter ->
                BillingManager.this.launchPurchaseFlow(emitter, BillingManager.this.buildProductQuery(item))
        );
    }

    /**
     * One-time copy of the pro and ads-disabled flags from the event info into the billing cache.
     * The presence of SHOULD_MIGRATE, whatever its value, marks the copy done, so later calls
     * return at once; keys already present are not overwritten.
     */
    public final void migratePreferences() {
        if (this.prefs.contains("SHOULD_MIGRATE")) {
            return;
        }

        SharedPreferences.Editor editor = this.prefs.edit();

        if (!this.prefs.contains("pills_time_pro")) {
            editor.putBoolean("pills_time_pro", this.settingsProvider.getEventInfo().isPro());
        }

        if (!this.prefs.contains("disable.ads")) {
            editor.putBoolean("disable.ads", this.settingsProvider.getEventInfo().adsDisabled);
        }

        // Written in the same batch as the copied flags, so the marker and the values are applied
        // together.
        editor.putBoolean("SHOULD_MIGRATE", false);
        editor.apply();
    }

    @Override
    public void onInit() {
        this.migratePreferences();
    }

    /**
     * The static-client check makes a second BillingManager reuse the first connection. The
     * billing library requires enablePendingPurchases before build.
     */
    public final void connectBilling() {
        if (billingClient != null) {
            return;
        }
        BillingClient.Builder builder = BillingClient.newBuilder(this.appContext);
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        // Connecting is asynchronous: this returns before billingConnected is set, which is why
        // other billing calls go through whenBillingReady.
        billingClient.startConnection(this);
    }

    @Override
    public boolean isPurchased(AppPurchase item) {
        if (item == AppPurchase.PRO && this.premiumStatus.isProRevoked()) {
            return false;
        }
        String sku = this.purchaseToSku.get(item);
        return this.prefs.getBoolean(sku, false);
    }

    @Override
    public Single<List<PurchaseItem>> getProductDetails(AppPurchase... items) {

        SkuDetailsParams query = this.buildProductQuery(items);
        return Single.create((SingleEmitter<List<PurchaseItem>> it) -> BillingManager.this.fetchProductDetails(query, it)).subscribeOn(AndroidSchedulers.mainThread());
    }

    public final boolean isSubscription(AppPurchase item) {
        return AppPurchase.ONE_MONTH_SUBSCRIPTION.equals(item) || AppPurchase.THREE_MONTH_SUBSCRIPTION.equals(item);
    }

    @Override
    public Completable restorePurchases() {
        return Completable.create(emitter -> {
            List<Purchase> all = new ArrayList<>();

            Purchase.PurchasesResult inappResult = billingClient.queryPurchases("inapp");
            if (inappResult.getPurchasesList() != null) {
                all.addAll(inappResult.getPurchasesList());
            }

            // With nothing to consume, the cached flags are left untouched.
            if (all.isEmpty()) {
                emitter.onComplete();
                return;
            }

            List<Completable> completeList = new ArrayList<>();
            for (Purchase purchase : all) {
                try {
                    ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams consumeParams = builder.build();

                    Completable observable = Completable.create(emitter2 -> {
                        billingClient.consumeAsync(consumeParams, (billingResult, token) -> {
                            emitter2.onComplete();
                        });
                    });

                    completeList.add(observable);
                } catch (Exception e) {
                }
            }

            Completable.merge(completeList).subscribe(() -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("pills_time_pro", false);
                editor.putBoolean("disable.ads", false);
                editor.apply();

                emitter.onComplete();
            }, error -> {
            });
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }

        if (purchases == null) {
            return;
        }

        this.acknowledgePurchases(purchases);
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        BillingManager.billingConnected = true;

        Logger.tag("PT_APP/PURCHASE").logInfo("billingResult = " + billingResult.getResponseCode());

        // get non-subscription purchases and put their statuses into cache
        this.whenBillingReady(() -> Schedulers.io().scheduleDirect(this::cachePurchases));

        // retrieve prices for subscriptions if they aren't cached
        if (!this.hasCachedPrices()) {
            // fetchProductDetails stores the prices as a side effect; the emitted list is not used
            // here.
            this.getProductDetails(new AppPurchase[]{
                            AppPurchase.THREE_MONTH_SUBSCRIPTION,
                            AppPurchase.ONE_MONTH_SUBSCRIPTION
                    })
                    .subscribe(items -> {

                    }, error -> {
                    });
        }
        // otherwise refresh the cached subscription statuses
        else {
            this.whenBillingReady(() -> Schedulers.io().scheduleDirect(this::cacheSubscriptions));
        }
    }

    /**
     * Blocking query of the one-time purchases known to the local client; callers run it on an io
     * thread. A product counts as owned when its state is 1 or 2 and it is acknowledged. Products
     * missing from the list keep their previous flag, and ids other than the two one-time products
     * are ignored.
     */
    public final void cachePurchases() {
        List<Purchase> purchases = billingClient.queryPurchases("inapp").getPurchasesList();

        if (purchases == null) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        for (Purchase purchase : purchases) {
            boolean isPurchased = (purchase.getPurchaseState() == 2 || purchase.getPurchaseState() == 1) && purchase.isAcknowledged();
            if (purchase.getSku().equalsIgnoreCase("pills_time_pro")) {
                editor.putBoolean("pills_time_pro", isPurchased);
            } else if (purchase.getSku().equalsIgnoreCase("disable.ads")) {
                editor.putBoolean("disable.ads", isPurchased);
            }
        }
        editor.apply();
    }

    /**
     * Unlike cachePurchases, a null or empty result resets both subscription flags to false, so a
     * subscription that is no longer listed drops out of the cache. Otherwise only the ids that
     * are listed are updated.
     */
    public final void cacheSubscriptions() {
        SharedPreferences.Editor editor = prefs.edit();
        List<Purchase> purchases = billingClient.queryPurchases("subs").getPurchasesList();

        if (purchases == null || purchases.isEmpty()) {
            editor.putBoolean("pt_sub_one_month_3_days_trial", false);
            editor.putBoolean("pt_sub_three_months", false);
            editor.apply();
            return;
        }
        for (Purchase purchase : purchases) {
            boolean isPurchased = (purchase.getPurchaseState() == 2 || purchase.getPurchaseState() == 1) && purchase.isAcknowledged();
            if (purchase.getSku().equalsIgnoreCase("pt_sub_one_month_3_days_trial")) {
                editor.putBoolean("pt_sub_one_month_3_days_trial", isPurchased);
            } else if (purchase.getSku().equalsIgnoreCase("pt_sub_three_months")) {
                editor.putBoolean("pt_sub_three_months", isPurchased);
            }
        }
        editor.apply();
    }

    @Override
    public Completable refreshPurchases() {
        return Completable.create(emitter -> this.whenBillingReady(() ->
                Schedulers.io().scheduleDirect(() -> {
                    this.cachePurchases();
                    this.cacheSubscriptions();
                    emitter.onComplete();
                })));
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.billingConnected = false;

        Logger.tag("PT_APP/PURCHASE").logInfo("Billing service is disconnected");
    }

    /**
     * Looks up the product details, then opens the Play purchase screen on the activity that
     * PillsTimeApp reports as current. The emitter is stored only once the flow returns a code
     * other than 1 (user cancelled). A failed or empty lookup returns before that point.
     */
    public final void launchPurchaseFlow(final CompletableEmitter callback, SkuDetailsParams query) {
        billingClient.querySkuDetailsAsync(query, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != 0) {
                return;
            }

            if (skuDetailsList == null) {
                return;
            }

            if (skuDetailsList.isEmpty()) {
                return;
            }

            // Only the first detail is used, which matches the single-item query from
            // observePurchase.
            SkuDetails skuDetailsResult = skuDetailsList.get(0);
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetailsResult);
            BillingFlowParams flowParams = builder.build();
            PillsTimeApp ptApp = (PillsTimeApp) appContext.getApplicationContext();
            Activity currentActivity = ptApp.getCurrentActivity();

            if (currentActivity == null) {
                Logger.tag("PT_APP/PURCHASE").logError("current activity is null");
            }

            BillingResult responseCode = billingClient.launchBillingFlow(currentActivity, flowParams);

            if (responseCode.getResponseCode() == 1) {
                return;
            }

            // Keyed by the query's first product id, the same string that getSku returns in
            // acknowledgePurchases.
            pendingPurchaseCallbacks.put(query.getSkusList().get(0), callback);
        });
    }

    /**
     * Maps each item to its product id, and items[0] decides the type, so an empty array throws.
     * Example: (THREE_MONTH_SUBSCRIPTION, ONE_MONTH_SUBSCRIPTION) gives type subs with
     * [pt_sub_three_months, pt_sub_one_month_3_days_trial].
     */
    public final SkuDetailsParams buildProductQuery(AppPurchase... items) {
        List<String> skuList = new ArrayList<String>();
        for (AppPurchase item : items) {
            skuList.add(this.purchaseToSku.get(item));
        }

        String type = this.isSubscription(items[0]) ? "subs" : "inapp";
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setType(type);
        builder.setSkusList(skuList);

        return builder.build();
    }

    /**
     * When both prices are cached, it answers at once with the two subscription prices, whatever
     * the query named. Otherwise, once connected, it queries the store, caches the subscription
     * prices it sees and emits one item per returned product.
     */
    public final void fetchProductDetails(final SkuDetailsParams query, final SingleEmitter<List<PurchaseItem>> callback) {
        if (this.hasCachedPrices()) {
            List<PurchaseItem> items = new ArrayList<>();
            items.add(new PurchaseItem.DefaultPurchaseItem(prefs.getString("ONE_MONTH_PRICE", ""), AppPurchase.ONE_MONTH_SUBSCRIPTION));
            items.add(new PurchaseItem.DefaultPurchaseItem(prefs.getString("THREE_MONTH_PRICE", ""), AppPurchase.THREE_MONTH_SUBSCRIPTION));

            callback.onSuccess(items);
        } else {
            this.whenBillingReady(() ->
                    BillingManager.billingClient.querySkuDetailsAsync(query, (result, details) -> {
                        if (details == null) {
                            return;
                        }

                        List<PurchaseItem> result2 = new ArrayList<PurchaseItem>();
                        SharedPreferences.Editor editor = prefs.edit();
                        for (SkuDetails productDetails : details) {
                            if (productDetails.getSku().equalsIgnoreCase("pt_sub_one_month_3_days_trial")) {
                                editor.putString("ONE_MONTH_PRICE", productDetails.getPrice());
                            } else if (productDetails.getSku().equalsIgnoreCase("pt_sub_three_months")) {
                                editor.putString("THREE_MONTH_PRICE", productDetails.getPrice());
                            }
                            // A product id missing from skuToPurchase gives an item with a null
                            // AppPurchase.
                            result2.add(new PurchaseItem.DefaultPurchaseItem(productDetails.getPrice(), BillingManager.this.skuToPurchase.get(productDetails.getSku())));
                        }
                        editor.apply();
                        callback.onSuccess(result2);
                    })
            );
        }
    }

    /**
     * Runs action on the main thread once billingConnected is true. Until then the runnable
     * re-posts itself on each main-looper pass, with no limit. Even when already connected, the
     * action runs on a later pass and not inline.
     */
    public final void whenBillingReady(final Runnable action) {
        // re-posts itself on the main thread until the billing client is connected
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

            @Override
            public void run() {
                if (!BillingManager.isBillingConnected()) {
                    AndroidSchedulers.mainThread().scheduleDirect(this);
                } else {
                    action.run();
                }
            }
        });
    }

    /**
     * Sends one asynchronous acknowledgment per purchase. Each callback writes true (code 0) or
     * false under the purchase's product id, then completes and removes the emitter a purchase
     * flow left for that id.
     */
    public final void acknowledgePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams params = builder.build();
            billingClient.acknowledgePurchase(params, billingResult -> {
                String key = purchase.getSku();
                SharedPreferences.Editor editor = BillingManager.this.prefs.edit();
                editor.putBoolean(key, billingResult.getResponseCode() == 0);
                editor.apply();
                if (!BillingManager.pendingPurchaseCallbacks.containsKey(key)) {
                    return;
                }
                CompletableEmitter callback = pendingPurchaseCallbacks.get(key);
                callback.onComplete();
                pendingPurchaseCallbacks.remove(key);
            });
        }
    }

    /**
     * Acknowledges the store's one-time purchases, while the debug screen allows acknowledging.
     */
    @Override
    public Completable acknowledge() {
        // Runs on the subscriber's thread and only sends the requests, so it completes before the
        // acknowledgment callbacks arrive.
        return Completable.fromAction(() -> {
            if (this.premiumStatus.canAcknowledgePurchase()) {
                this.acknowledgePurchases(billingClient.queryPurchases("inapp").getPurchasesList());
            }
        });
    }

    /**
     * Both keys must exist. fetchProductDetails and onBillingSetupFinished use this check to skip
     * the store query.
     */
    public final boolean hasCachedPrices() {
        return this.prefs.contains("ONE_MONTH_PRICE") && this.prefs.contains("THREE_MONTH_PRICE");
    }
}
