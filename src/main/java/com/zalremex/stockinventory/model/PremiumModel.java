/*
 * Holds one purchasable product entry: its id, display fields, whether it is a subscription,
 * whether it is already bought, and the billing library's ProductDetails once loaded. Equality
 * depends on the id alone. Three color helpers each choose between two fixed colors using the
 * purchased flag, so flipping setPurchase changes how an entry is styled.
 */
package com.zalremex.stockinventory.model;

import android.graphics.Color;

import com.android.billingclient.api.ProductDetails;

import java.util.Objects;

public class PremiumModel {

    private String SkuId;
    private int ImageId;
    private String PlaneType;
    private String PlaneDesc;
    private String PayType;
    private boolean isPurchase;
    /**
     * Starts true, so an entry counts as enabled until setEnable(false) is called; neither
     * constructor changes it.
     */
    private boolean isEnable = true;
    private String Amount;
    private boolean isSub;
    /**
     * Null until setSkuDetails is called; neither constructor fills it.
     */
    private ProductDetails skuDetails;

    /**
     * This id-only form leaves the strings and skuDetails null, ImageId 0, and isSub and
     * isPurchase false, which is enough for an equality lookup.
     */
    public PremiumModel(String skuId) {
        SkuId = skuId;
    }

    public PremiumModel(String skuId, boolean isSub, int imageId, String planeType, String planeDesc, String payType, boolean isPurchase, String amount) {
        SkuId = skuId;

        ImageId = imageId;
        PlaneType = planeType;
        PlaneDesc = planeDesc;
        PayType = payType;
        this.isPurchase = isPurchase;
        Amount = amount;
        this.isSub = isSub;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public ProductDetails getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(ProductDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public String getPlaneType() {
        return PlaneType;
    }

    public void setPlaneType(String planeType) {
        PlaneType = planeType;
    }

    public String getPlaneDesc() {
        return PlaneDesc;
    }

    public void setPlaneDesc(String planeDesc) {
        PlaneDesc = planeDesc;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PremiumModel)) return false;
        PremiumModel model = (PremiumModel) o;
        // Only SkuId is compared, so new PremiumModel(id) equals a fully filled entry with the
        // same id, and two entries with null ids are also equal.
        return Objects.equals(SkuId, model.SkuId);
    }

    /**
     * Each color helper parses a literal with Color.parseColor, taking the first literal when
     * isPurchase is true and the second otherwise.
     */
    public int selectedColor() {
        return Color.parseColor(isPurchase() ? "#3c4597" : "#ECF1FF");
    }

    public int selectedTextColor() {
        return Color.parseColor(isPurchase() ? "#FFFFFF" : "#000000");
    }

    public int selectedCardColor() {
        return Color.parseColor(isPurchase() ? "#3c4597" : "#F0E050");
    }

}
