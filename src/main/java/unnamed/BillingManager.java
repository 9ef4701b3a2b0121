package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velbetra.pillstime._logic.PillsTimeApp;
import velbetra.pillstime.domain.model.AppPurchase;

public final class BillingManager implements PurchaseProvider, BillingListener, MigrationTask {
    public static boolean billingConnected;
    public static BillingClient billingClient;
    public static Map<String, PurchaseCallback> pendingPurchaseCallbacks = new HashMap<String, PurchaseCallback>();
    public final Map<AppPurchase, String> purchaseToSku = new HashMap<AppPurchase, String>();
    public final Map<String, AppPurchase> skuToPurchase = new HashMap<String, AppPurchase>();
    public final PremiumChecker premiumStatus;
    public final Context appContext;
    public final SharedPreferences prefs;
    public final SettingsProvider settingsProvider;

    public BillingManager(PremiumChecker premiumStatus, Context acm, SettingsProvider settingsProvider, SharedPreferences prefs) {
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
    public CompletionTask observePurchase(final AppPurchase item) {
        return CompletionTask.create(emitter ->
                BillingManager.this.launchPurchaseFlow(emitter, BillingManager.this.buildProductQuery(item))
        );
    }

    public final void migratePreferences() {
        if (this.prefs.contains("SHOULD_MIGRATE")) {
            return;
        }

        SharedPreferences.Editor editor = this.prefs.edit();

        if (!this.prefs.contains("pills_time_pro")) {
            editor.putBoolean("pills_time_pro", this.settingsProvider.getSettings().isProPurchased());
        }

        if (!this.prefs.contains("disable.ads")) {
            editor.putBoolean("disable.ads", this.settingsProvider.getSettings().isAdsDisabled());
        }

        editor.putBoolean("SHOULD_MIGRATE", false);
        editor.apply();
    }

    @Override
    public void onInit() {
        this.migratePreferences();
    }

    public final void connectBilling() {
        if (billingClient != null) {
            return;
        }
        BillingClient.Builder builder = BillingClient.a(this.appContext);
        builder.a();
        builder.a(this);
        billingClient = builder.a_4();
        billingClient.a(this);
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
    public ProductSingle<List<PurchaseItem>> getProductDetails(AppPurchase... items) {

        ProductQuery query = this.buildProductQuery(items);
        return ProductSingle.create((ProductCallback<List<PurchaseItem>> it) -> BillingManager.this.fetchProductDetails(query, it)).subscribeOn(MainThreadScheduler.get());
    }

    public final boolean isSubscription(AppPurchase item) {
        return AppPurchase.ONE_MONTH_SUBSCRIPTION.equals(item) || AppPurchase.THREE_MONTH_SUBSCRIPTION.equals(item);
    }

    @Override
    public CompletionTask restorePurchases() {
        return CompletionTask.create(emitter -> {
            List<PurchaseRecord> all = new ArrayList<>();

            PurchaseRecord.PurchasesResult inappResult = billingClient.a("inapp");
            if (inappResult.getPurchases() != null) {
                all.addAll(inappResult.getPurchases());
            }

            if (all.isEmpty()) {
                emitter.complete();
                return;
            }

            List<CompletionTask> completeList = new ArrayList<>();
            for (PurchaseRecord purchase : all) {
                try {
                    ConsumeParams.Builder builder = ConsumeParams.a_4();
                    builder.a(purchase.getPurchaseToken());
                    ConsumeParams consumeParams = builder.a();

                    CompletionTask observable = CompletionTask.create(emitter2 -> {
                        billingClient.a(consumeParams, (billingResult, token) -> {
                            emitter2.complete();
                        });
                    });

                    completeList.add(observable);
                } catch (Exception e) {
                }
            }

            CompletionTask.merge(completeList).subscribe(() -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("pills_time_pro", false);
                editor.putBoolean("disable.ads", false);
                editor.apply();

                emitter.complete();
            }, error -> {
            });
        }).subscribeOn(IoScheduler.get());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<PurchaseRecord> purchases) {
        if (billingResult.a() != 0) {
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

        Logger2.tag("PT_APP/PURCHASE").debug("billingResult = " + billingResult.a());

        // get non-subscription purchases and put their statuses into cache
        this.whenBillingReady(() ->
                IoScheduler.get().scheduleDirect(() -> {

                    List<PurchaseRecord> purchases = billingClient.a("inapp").getPurchases();

                    if (purchases == null) {
                        return;
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    for (PurchaseRecord purchase : purchases) {
                        boolean isPurchased = (purchase.getPurchaseState() == 2 || purchase.getPurchaseState() == 1) && purchase.isAcknowledged();
                        if (purchase.getProductId().equalsIgnoreCase("pills_time_pro")) {
                            editor.putBoolean("pills_time_pro", isPurchased);
                        } else if (purchase.getProductId().equalsIgnoreCase("disable.ads")) {
                            editor.putBoolean("disable.ads", isPurchased);
                        }
                    }
                    editor.apply();
                })
        );

        // retrieve prices for subscriptions if they aren't cached
        if (!this.hasCachedPrices()) {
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
            this.whenBillingReady(() ->
                    IoScheduler.get().scheduleDirect(() -> {

                        SharedPreferences.Editor editor = prefs.edit();
                        List<PurchaseRecord> purchases = billingClient.a("subs").getPurchases();

                        if (purchases == null || purchases.isEmpty()) {
                            editor.putBoolean("pt_sub_one_month_3_days_trial", false);
                            editor.putBoolean("pt_sub_three_months", false);
                            editor.apply();
                            return;
                        }
                        for (PurchaseRecord purchase : purchases) {
                            boolean isPurchased = (purchase.getPurchaseState() == 2 || purchase.getPurchaseState() == 1) && purchase.isAcknowledged();
                            if (purchase.getProductId().equalsIgnoreCase("pt_sub_one_month_3_days_trial")) {
                                editor.putBoolean("pt_sub_one_month_3_days_trial", isPurchased);
                            } else if (purchase.getProductId().equalsIgnoreCase("pt_sub_three_months")) {
                                editor.putBoolean("pt_sub_three_months", isPurchased);
                            }
                        }
                        editor.apply();
                    })
            );
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.billingConnected = false;

        Logger2.tag("PT_APP/PURCHASE").debug("Billing service is disconnected");
    }

    public final void launchPurchaseFlow(final PurchaseCallback callback, ProductQuery query) {
        billingClient.a(query, (billingResult, skuDetailsList) -> {
            if (billingResult.a() != 0) {
                return;
            }

            if (skuDetailsList == null) {
                return;
            }

            if (skuDetailsList.isEmpty()) {
                return;
            }

            SkuDetails skuDetailsResult = skuDetailsList.get(0);
            BillingFlowParams.Builder builder = BillingFlowParams.a_7();
            builder.a(skuDetailsResult);
            BillingFlowParams flowParams = builder.build();
            PillsTimeApp ptApp = (PillsTimeApp) appContext.getApplicationContext();
            Activity currentActivity = ptApp.getCurrentActivity();

            if (currentActivity == null) {
                Logger2.tag("PT_APP/PURCHASE").error("current activity is null");
            }

            BillingResult responseCode = billingClient.a(currentActivity, flowParams);

            if (responseCode.a() == 1) {
                return;
            }

            pendingPurchaseCallbacks.put(query.getProductIds().get(0), callback);
        });
    }

    public final ProductQuery buildProductQuery(AppPurchase... items) {
        List<String> skuList = new ArrayList<String>();
        for (AppPurchase item : items) {
            skuList.add(this.purchaseToSku.get(item));
        }

        String type = this.isSubscription(items[0]) ? "subs" : "inapp";
        ProductQuery.Builder builder = ProductQuery.newBuilder();
        builder.setProductType(type);
        builder.addProducts(skuList);

        return builder.build();
    }

    public final void fetchProductDetails(final ProductQuery query, final ProductCallback<List<PurchaseItem>> callback) {
        if (this.hasCachedPrices()) {
            List<PurchaseItem> items = new ArrayList<>();
            items.add(new PurchaseItem.DefaultPurchaseItem(prefs.getString("ONE_MONTH_PRICE", ""), AppPurchase.ONE_MONTH_SUBSCRIPTION));
            items.add(new PurchaseItem.DefaultPurchaseItem(prefs.getString("THREE_MONTH_PRICE", ""), AppPurchase.THREE_MONTH_SUBSCRIPTION));

            callback.onSuccess(items);
        } else {
            this.whenBillingReady(() ->
                    BillingManager.billingClient.a(query, (result, details) -> {
                        if (details == null) {
                            return;
                        }

                        List<PurchaseItem> result2 = new ArrayList<PurchaseItem>();
                        SharedPreferences.Editor editor = prefs.edit();
                        for (SkuDetails productDetails : details) {
                            if (productDetails.b().equalsIgnoreCase("pt_sub_one_month_3_days_trial")) {
                                editor.putString("ONE_MONTH_PRICE", productDetails.a());
                            } else if (productDetails.b().equalsIgnoreCase("pt_sub_three_months")) {
                                editor.putString("THREE_MONTH_PRICE", productDetails.a());
                            }
                            result2.add(new PurchaseItem.DefaultPurchaseItem(productDetails.a(), BillingManager.this.skuToPurchase.get(productDetails.b())));
                        }
                        editor.apply();
                        callback.onSuccess(result2);
                    })
            );
        }
    }

    public final void whenBillingReady(final Runnable action) {
        // re-posts itself on the main thread until the billing client is connected
        MainThreadScheduler.get().scheduleDirect(new Runnable() {

            @Override
            public void run() {
                if (!BillingManager.isBillingConnected()) {
                    MainThreadScheduler.get().scheduleDirect(this);
                } else {
                    action.run();
                }
            }
        });
    }

    public final void acknowledgePurchases(List<PurchaseRecord> purchases) {
        for (PurchaseRecord purchase : purchases) {
            AcknowledgeParams.Builder builder = AcknowledgeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgeParams params = builder.build();
            billingClient.a(params, billingResult -> {
                String key = purchase.getProductId();
                SharedPreferences.Editor editor = BillingManager.this.prefs.edit();
                editor.putBoolean(key, billingResult.a() == 0);
                editor.apply();
                if (!BillingManager.pendingPurchaseCallbacks.containsKey(key)) {
                    return;
                }
                PurchaseCallback callback = pendingPurchaseCallbacks.get(key);
                callback.complete();
                pendingPurchaseCallbacks.remove(key);
            });
        }
    }

    public final boolean hasCachedPrices() {
        return this.prefs.contains("ONE_MONTH_PRICE") && this.prefs.contains("THREE_MONTH_PRICE");
    }
}
