package com.zalremex.stockinventory.Utility;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;

/**
 * The application: gives AppPref, the database and the dialogs a process-wide context, and holds
 * the one BillingClient that the dashboard's purchase check and PremiumActivity's plan list query.
 */
public class App extends Application {
    private static App instance;
    private static BillingClient billingClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Built on first use. Purchases are bought on PremiumActivity's own client, whose listener
     * takes the outcome, so this client's listener has nothing to do.
     */
    public static synchronized BillingClient getBillingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(instance)
                    .setListener((billingResult, purchases) -> {
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return billingClient;
    }
}
