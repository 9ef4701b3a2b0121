/*
 * Fakes the Play billing client over one static purchase list that every instance and test shares,
 * and that setOwnedPurchases, consumeAsync and acknowledgePurchase change.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play billing client (not served here). There is no store behind it: it connects
 * at once, owns nothing, offers no products and completes no purchase. Only a test's own call to
 * setOwnedPurchases gives it purchases to report.
 */
public class BillingClient {

    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;

    private static final List<Purchase> owned = new ArrayList<>();

    /** For tests: the purchases queryPurchases reports from now on. */
    public static void setOwnedPurchases(List<Purchase> purchases) {
        owned.clear();
        owned.addAll(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The listener is dropped, unlike in the real client, which reports purchase updates to
         * it.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (skuType.equals(purchase.type)) {
                result.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(OK), result);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        listener.onSkuDetailsResponse(new BillingResult(OK), Collections.<SkuDetails>emptyList());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(ITEM_UNAVAILABLE);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        for (int i = owned.size() - 1; i >= 0; i--) {
            if (owned.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                owned.remove(i);
            }
        }
        listener.onConsumeResponse(new BillingResult(OK), params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(OK));
    }
}
