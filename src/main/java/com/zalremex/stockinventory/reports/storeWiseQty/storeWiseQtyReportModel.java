package com.zalremex.stockinventory.reports.storeWiseQty;

/**
 * One store's row of the store-wise quantity report (StoreName, ItemQuantity), assigned directly by
 * ExpensDao_Impl.getStoreWiseQtyReport.
 */
public class storeWiseQtyReportModel {
    public String StoreName;
    public double ItemQuantity;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public double getItemQuantity() {
        return ItemQuantity;
    }

    public void setItemQuantity(double ItemQuantity) {
        this.ItemQuantity = ItemQuantity;
    }

}
