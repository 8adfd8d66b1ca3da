// Part of the Google Play Billing stand-in (com.android.billingclient.api); no counterpart in the
// library. It plays the Play Store: a local catalogue and the purchases this device owns.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The local "Play Store" behind the billing stand-in, process-wide.
 *
 * <p>By default it answers unpaid: nobody owns anything, and every purchase flow ends as
 * USER_CANCELED.
 *
 * <p>TEST-ONLY HOOKS: {@link #grantPurchase}, {@link #approveNextPurchaseFlow} and {@link #reset}
 * are package-private on purpose, so that only test code placed in the package
 * {@code com.android.billingclient.api} (under src/test) can make the store report a purchase.
 * Production code must never call them (and, living in other packages, cannot).
 *
 * <p>Catalogue: every product id asked for is listed. Its name comes from the id ("pro_monthly"
 * gives "Pro Monthly"); its price, in US dollars, from the product type and the period the id
 * names: in-app 29.99; subscriptions weekly 0.99, monthly 2.99, quarterly 6.99, half-yearly
 * 11.99, yearly 19.99, and monthly when the id names no period.
 */
final class LocalPlayStore {
    private static final List<Purchase> owned = new ArrayList<>();
    private static final AtomicInteger counter = new AtomicInteger();
    private static boolean approveNextFlow;

    private LocalPlayStore() {
    }

    // ---------------------------------------------------------------- test-only hooks

    /**
     * TEST ONLY. Makes the device own the product (state PURCHASED, not yet acknowledged), as if
     * it had been bought earlier. Returns the purchase.
     */
    static synchronized Purchase grantPurchase(String productId, String productType) {
        return addPurchase(productId, productType, "local.app");
    }

    /** TEST ONLY. The next purchase flow completes with OK and the product becomes owned. */
    static synchronized void approveNextPurchaseFlow() {
        approveNextFlow = true;
    }

    /** TEST ONLY. Back to the unpaid default: nothing owned, flows cancelled. */
    static synchronized void reset() {
        owned.clear();
        approveNextFlow = false;
    }

    // ---------------------------------------------------------------- store behaviour

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> out = new ArrayList<>();
        for (Purchase p : owned) {
            if (p.getProductType().equals(productType)) {
                out.add(p);
            }
        }
        return out;
    }

    static synchronized boolean owns(String productId) {
        for (Purchase p : owned) {
            if (p.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /** Marks the purchase with this token acknowledged; false when no owned purchase has it. */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(purchaseToken)) {
                owned.set(i, owned.get(i).withAcknowledged(true));
                return true;
            }
        }
        return false;
    }

    /** Uses up the approval of the next flow; true when it was approved. */
    static synchronized boolean takeFlowApproval() {
        boolean approved = approveNextFlow;
        approveNextFlow = false;
        return approved;
    }

    static synchronized Purchase addPurchase(String productId, String productType, String packageName) {
        int n = counter.incrementAndGet();
        Purchase p = new Purchase("GPA.LOCAL-" + n, packageName, Collections.singletonList(productId),
                productType, "local-purchase-token-" + n, System.currentTimeMillis(),
                Purchase.PurchaseState.PURCHASED, false, BillingClient.ProductType.SUBS.equals(productType));
        owned.add(p);
        return p;
    }

    static ProductDetails details(String productId, String productType, String appName) {
        String name = displayName(productId);
        String title = appName == null || appName.isEmpty() ? name : name + " (" + appName + ")";
        String lower = productId.toLowerCase(Locale.ROOT);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            String period;
            long micros;
            if (lower.contains("week")) {
                period = "P1W";
                micros = 990_000L;
            } else if (lower.contains("quarter") || lower.contains("3month") || lower.contains("3_month")) {
                period = "P3M";
                micros = 6_990_000L;
            } else if (lower.contains("half") || lower.contains("6month") || lower.contains("6_month")) {
                period = "P6M";
                micros = 11_990_000L;
            } else if (lower.contains("year") || lower.contains("annual")) {
                period = "P1Y";
                micros = 19_990_000L;
            } else {
                period = "P1M";
                micros = 2_990_000L;
            }
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(format(micros), micros, "USD",
                    period, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING);
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    productId + "-base", null, "local-offer-token-" + productId,
                    new ProductDetails.PricingPhases(Collections.singletonList(phase)), Collections.emptyList());
            return new ProductDetails(productId, productType, name, title,
                    name + ", renews every " + period.substring(1), null, Collections.singletonList(offer));
        }
        long micros = 29_990_000L;
        return new ProductDetails(productId, productType, name, title, name + ", one-time purchase",
                new ProductDetails.OneTimePurchaseOfferDetails(format(micros), micros, "USD"), null);
    }

    static String displayName(String productId) {
        StringBuilder sb = new StringBuilder();
        for (String word : productId.split("[_\\-.\\s]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.length() == 0 ? productId : sb.toString();
    }

    private static String format(long micros) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1_000_000.0);
    }
}
