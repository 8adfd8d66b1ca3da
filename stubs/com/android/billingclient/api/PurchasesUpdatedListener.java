// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (no Play Store in this build).
package com.android.billingclient.api;

import java.util.List;

/** Hears the end of a purchase flow; purchases is null unless the response code is OK. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
