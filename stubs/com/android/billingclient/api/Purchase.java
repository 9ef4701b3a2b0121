/*
 * Built directly from fields, unlike the real Purchase, which is made from the store's JSON and
 * signature.
 */
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for a Play billing purchase (see BillingClient); made only by tests. */
public class Purchase {
    final String type;
    final String sku;
    final String token;
    boolean acknowledged;

    /** type is "inapp" or "subs"; the purchase is in state PURCHASED (1). */
    public Purchase(String type, String sku, String token, boolean acknowledged) {
        this.type = type;
        this.sku = sku;
        this.token = token;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return 1;
    }

    public String getPurchaseToken() {
        return token;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
