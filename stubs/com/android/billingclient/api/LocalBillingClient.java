// Part of the Google Play Billing stand-in (com.android.billingclient.api); no counterpart in the
// library. The BillingClient that BillingClient.newBuilder(...).build() returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A BillingClient backed by LocalPlayStore. Answers come later, on the main looper. */
final class LocalBillingClient extends BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    LocalBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.of(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready: call startConnection first.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        // Connection always succeeds at once and reports OK on the main looper. The library's
        // client binds to the Play Store service and can report failures such as
        // BILLING_UNAVAILABLE, or a later disconnect.
        ready = true;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.<Purchase>emptyList()));
            return;
        }
        final List<Purchase> owned = LocalPlayStore.ownedPurchases(params.getProductType());
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), Collections.<ProductDetails>emptyList()));
            return;
        }
        String appName = appName();
        final List<ProductDetails> list = new ArrayList<>();
        // Every requested id gets a listing from the local catalogue, whereas the library leaves
        // out products it cannot find.
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            list.add(LocalPlayStore.details(p.getProductId(), p.getProductType(), appName));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // The activity is unused and no purchase screen opens, unlike the library. The outcome
        // comes from LocalPlayStore: OK only after a test approval, otherwise USER_CANCELED.
        List<BillingFlowParams.ProductDetailsParams> items = params.getProductDetailsParamsList();
        for (BillingFlowParams.ProductDetailsParams item : items) {
            if (LocalPlayStore.owns(item.getProductDetails().getProductId())) {
                BillingResult owned = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
                post(() -> purchasesUpdatedListener.onPurchasesUpdated(owned, null));
                return owned;
            }
        }
        if (LocalPlayStore.takeFlowApproval()) {
            final List<Purchase> bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : items) {
                ProductDetails d = item.getProductDetails();
                bought.add(LocalPlayStore.addPurchase(d.getProductId(), d.getProductType(), context.getPackageName()));
            }
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        } else {
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        final boolean found = LocalPlayStore.acknowledge(params.getPurchaseToken());
        post(() -> listener.onAcknowledgePurchaseResponse(found
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has this token.")));
    }

    private String appName() {
        try {
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            return label == null ? "" : label.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
