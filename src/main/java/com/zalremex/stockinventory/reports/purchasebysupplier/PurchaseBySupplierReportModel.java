/*
 * Carries one supplier-and-item total of the purchases-by-supplier report as a mutable bean whose
 * getters and setters pass values through unchanged.
 */
package com.zalremex.stockinventory.reports.purchasebysupplier;

/**
 * One item row of the purchases-by-supplier report. ExpensDao_Impl.getPurchaseBySupplier matches the
 * columns ItemName, totalQty, totalAmount, UserName, UserId and Paid by name; absent ones keep defaults.
 */
public class PurchaseBySupplierReportModel {
    private String ItemName;
    /**
     * Quantities and amounts are doubles; when the query leaves a column out the field keeps 0.0,
     * so a zero here may mean either no value or a real zero.
     */
    private double totalQty;
    private double totalAmount;
    /**
     * UserName and UserId stay null when the query does not select them.
     */
    private String UserName;
    private String UserId;
    private double Paid;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public double getPaid() {
        return Paid;
    }

    public void setPaid(double Paid) {
        this.Paid = Paid;
    }

}
