package com.android.billingclient.api;

import java.util.List;

/** Stand-in listener of the Play billing client (see BillingClient). */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
