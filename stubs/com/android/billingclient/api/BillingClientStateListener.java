// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClientStateListener (no Play Store in this build).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
