package com.android.billingclient.api;

/**
 * Test-only access to the billing stand-in's hooks (package-private in LocalPlayStore) for tests
 * in com.zalremex.stockinventory: the device owns the lifetime product, or back to unpaid.
 */
public final class SettingsPlayStore {
    private SettingsPlayStore() {
    }

    public static void ownLifetime() {
        LocalPlayStore.grantPurchase("pro_lifetime", BillingClient.ProductType.INAPP);
    }

    public static void reset() {
        LocalPlayStore.reset();
    }
}
