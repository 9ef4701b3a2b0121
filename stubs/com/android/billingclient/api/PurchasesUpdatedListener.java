package com.android.billingclient.api;

import java.util.List;

/** Stand-in listener of the Play billing client (see BillingClient). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
