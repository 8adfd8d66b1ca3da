// Stand-in for Google Play Billing's com.android.billingclient.api.AcknowledgePurchaseResponseListener (no Play Store in this build).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
