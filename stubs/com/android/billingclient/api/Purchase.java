// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (no Play Store in this build).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An owned purchase, as a snapshot. Only the local store (LocalPlayStore) makes them, and only
 * when test code has granted or approved a purchase: production runs never see one.
 */
public class Purchase {
    private final String orderId;
    private final String packageName;
    private final List<String> products;
    private final String productType;
    private final String purchaseToken;
    private final long purchaseTime;
    private final int purchaseState;
    private final boolean acknowledged;
    private final boolean autoRenewing;

    Purchase(String orderId, String packageName, List<String> products, String productType,
             String purchaseToken, long purchaseTime, int purchaseState, boolean acknowledged,
             boolean autoRenewing) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }

    Purchase withAcknowledged(boolean ack) {
        return new Purchase(orderId, packageName, products, productType, purchaseToken, purchaseTime,
                purchaseState, ack, autoRenewing);
    }

    String getProductType() {
        return productType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public int getQuantity() {
        // Always 1 here. The library reads the quantity from the purchase data, which can exceed 1
        // for multi-quantity purchases.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by purchase token only, so a snapshot before and after withAcknowledged
        // compares equal. The library compares the original JSON and the signature.
        return o instanceof Purchase && ((Purchase) o).purchaseToken.equals(purchaseToken);
    }

    @Override
    public int hashCode() {
        return purchaseToken.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase{" + products + ", token=" + purchaseToken + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
