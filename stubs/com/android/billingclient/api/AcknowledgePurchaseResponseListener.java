package com.android.billingclient.api;

/** Stand-in listener of the Play billing client (see BillingClient). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
