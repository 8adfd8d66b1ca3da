/*
 * Carries one customer-and-item total of the sales-by-customer report as a mutable bean whose
 * getters and setters store and return values unchanged.
 */
package com.zalremex.stockinventory.reports.salesByCustomer;

/**
 * One item row of the sales-by-customer report. ExpensDao_Impl.getSalesByCustomer matches the columns
 * ItemName, totalQty, totalCost, profit, totalAmount, UserName, UserId, Paid, margin and markup by
 * name; absent ones keep defaults.
 */
public class SalesByCustomerReportModel {
    private String ItemName;
    private double totalQty;
    /**
     * totalCost, profit and totalAmount are stored as given: nothing here computes profit from the
     * other two, so they agree only as far as the query that fills them makes them agree.
     */
    private double totalCost;
    private double profit;
    private double totalAmount;
    /**
     * UserName and UserId are text and read null when the query selects neither.
     */
    private String UserName;
    private String UserId;
    private double Paid;
    /**
     * margin and markup are taken as the query computed them; a value of 0.0 may mean the column
     * was absent as well as a real zero.
     */
    private double margin;
    private double markup;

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

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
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

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

}
