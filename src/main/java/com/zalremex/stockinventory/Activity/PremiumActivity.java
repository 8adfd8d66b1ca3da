/*
 * Shows the pro plans, fills in their store details, and runs a purchase when a plan is tapped.
 * init opens this screen's own purchase client and, once the shared App client is ready, sends the
 * product-details and owned-purchase queries. Each query callback switches to the UI thread, finds
 * the matching row in premiumList, updates it in place and refreshes that row. A tap launches the
 * purchase on purchaseClient, whose result comes back to onPurchasesUpdated. That method
 * acknowledges the purchase, turns pro on and closes the screen, and onDestroy ends the
 * connection.
 */
package com.zalremex.stockinventory.Activity;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.PremiumAdapter;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.App;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.databinding.ActivityPremiumBinding;
import com.zalremex.stockinventory.model.PremiumModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the pro plans with their store prices and buys the one tapped. The plans come from the
 * product details of App.getBillingClient(); the purchase flow runs on a client of this screen,
 * whose listener receives the outcome. A completed purchase turns pro on (the same flag
 * MainActivity's purchase check sets) and closes the screen. Plans the device already owns are
 * shown as purchased and cannot be tapped.
 */
public class PremiumActivity extends BaseActivity implements PurchasesUpdatedListener {
    /**
     * These ids are the store product ids that are queried and also the keys for row lookups;
     * monthly and yearly are queried as subscriptions, lifetime as a one-time product.
     */
    public static final String SKU_MONTHLY = "pro_monthly";
    public static final String SKU_YEARLY = "pro_yearly";
    public static final String SKU_LIFETIME = "pro_lifetime";

    ActivityPremiumBinding binding;
    PremiumAdapter adapter;
    /**
     * Given to the adapter in init and changed in place by the billing callbacks, which then
     * refresh each row by its index, so the list's order and size must stay as init builds them.
     */
    List<PremiumModel> premiumList = new ArrayList<>();
    /**
     * Only this client is built with the activity as its purchases listener, so only a purchase
     * launched on it reports to onPurchasesUpdated.
     */
    BillingClient purchaseClient;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
        Glide.with(mContext).asGif().load(R.raw.pro).into(binding.imgPro);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, "Premium", binding.toolbar);
    }

    @Override
    public void init() {
        // The plans in display order; price and text are filled in from the product details.
        premiumList.add(new PremiumModel(SKU_MONTHLY, true, R.raw.pro, "Monthly", "", "Per month", false, ""));
        premiumList.add(new PremiumModel(SKU_YEARLY, true, R.raw.pro, "Yearly", "", "Per year", false, ""));
        premiumList.add(new PremiumModel(SKU_LIFETIME, false, R.raw.pro, "Lifetime", "", "One time", false, ""));

        binding.rvPlans.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PremiumAdapter(mContext, premiumList);
        binding.rvPlans.setAdapter(adapter);

        purchaseClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        purchaseClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // If the shared client is already connected, the plans are queried at once; otherwise only
        // after setup returns OK. Any other result leaves every row without details, so taps do
        // nothing.
        BillingClient billingClient = App.getBillingClient();
        if (billingClient.isReady()) {
            queryPlans();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryPlans();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    @Override
    public void setViewListener() {
        // Taps outside the list range are ignored. Otherwise the row is marked as checked before
        // the purchase is tried, even when launchPurchase then returns early.
        adapter.setIclickpostion(position -> {
            if (position < 0 || position >= premiumList.size()) {
                return;
            }
            adapter.mCheckedPostion = position;
            launchPurchase(premiumList.get(position));
        });
    }

    /**
     * The four queries run asynchronously and their callbacks can come back in any order. Each one
     * only updates the rows it matches, so an owned plan may be marked before its price arrives.
     */
    private void queryPlans() {
        queryProductDetails(BillingClient.ProductType.SUBS, SKU_MONTHLY, SKU_YEARLY);
        queryProductDetails(BillingClient.ProductType.INAPP, SKU_LIFETIME);
        queryOwned(BillingClient.ProductType.SUBS);
        queryOwned(BillingClient.ProductType.INAPP);
    }

    /**
     * One product entry is built per id, all with the given type, and they are sent in a single
     * request.
     */
    private void queryProductDetails(String productType, String... productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        App.getBillingClient().queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> runOnUiThread(() -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
                        return;
                    }
                    for (ProductDetails productDetails : productDetailsList) {
                        // The lookup uses a model built from the id alone. A result of -1 means
                        // the product is not one of the listed plans, so it is skipped.
                        int index = premiumList.indexOf(new PremiumModel(productDetails.getProductId()));
                        if (index == -1) {
                            continue;
                        }
                        PremiumModel model = premiumList.get(index);
                        model.setSkuDetails(productDetails);
                        model.setAmount(getFormattedPrice(productDetails));
                        if (!TextUtils.isEmpty(productDetails.getName())) {
                            model.setPlaneType(productDetails.getName());
                        }
                        model.setPlaneDesc(productDetails.getDescription());
                        adapter.notifyItemChanged(index);
                    }
                }));
    }

    /**
     * Marks the plans the device already owns as purchased.
     */
    private void queryOwned(String productType) {
        App.getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (billingResult, purchases) -> runOnUiThread(() -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        markPurchased(purchases);
                    }
                }));
    }

    /**
     * Pending purchases are skipped. One purchase can list several product ids, and each one marks
     * its own row. Rows are only ever set to purchased here and are never cleared.
     */
    private void markPurchased(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String productId : purchase.getProducts()) {
                int index = premiumList.indexOf(new PremiumModel(productId));
                if (index != -1) {
                    premiumList.get(index).setPurchase(true);
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Example: if the first offer has a free-trial phase followed by a paid monthly phase, the
     * monthly price is returned. The result is "" when there is no offer or one-time offer, or
     * when a lookup throws, such as an empty phase list making the index -1.
     */
    private static String getFormattedPrice(ProductDetails productDetails) {
        try {
            if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType())) {
                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                if (offers != null && !offers.isEmpty()) {
                    List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                    // The last phase is the regular price after any introductory ones.
                    return phases.get(phases.size() - 1).getFormattedPrice();
                }
            } else if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void launchPurchase(PremiumModel model) {
        ProductDetails productDetails = model.getSkuDetails();
        // The plan's details have not arrived yet, so there is nothing to buy.
        if (productDetails == null || model.isPurchase()) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails);
        // A subscription needs an offer token. The first offer is used, which is the same offer
        // whose last phase gave the shown price. A one-time product needs no token.
        if (BillingClient.ProductType.SUBS.equals(productDetails.getProductType())) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                return;
            }
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build()))
                .build();
        // The flow runs on purchaseClient, so its outcome arrives in onPurchasesUpdated and not
        // through the shared App client.
        purchaseClient.launchBillingFlow(this, flowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        runOnUiThread(() -> {
            int code = billingResult.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                boolean purchased = false;
                // Each completed item that is not yet acknowledged gets acknowledged. If the list
                // holds only pending purchases, nothing is set and the screen stays open.
                // Cancellations and errors match neither branch and do nothing.
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                        if (!purchase.isAcknowledged()) {
                            acknowledgePurchase(purchase);
                        }
                    }
                }
                if (purchased) {
                    AppPref.setProVersion(true);
                    markPurchased(purchases);
                    AppConstants.showToast("You are now a pro user");
                    // RESULT_OK is set only on this path; the already-owned branch below finishes
                    // without setting a result.
                    setResult(RESULT_OK);
                    finish();
                }
            } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // Owned but not yet known here: the device is pro already.
                AppPref.setProVersion(true);
                finish();
            }
        });
    }

    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The acknowledgement goes through purchaseClient, the client that made the purchase, and
        // the callback does nothing with its result.
        purchaseClient.acknowledgePurchase(params, billingResult -> {
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where init never ran. Only this screen's connection is
        // ended; the shared App client stays as it is.
        if (purchaseClient != null) {
            purchaseClient.endConnection();
        }
        super.onDestroy();
    }
}
