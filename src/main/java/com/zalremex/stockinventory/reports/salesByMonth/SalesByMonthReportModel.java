/*
 * Carries one month's sales totals for the sales-by-month report as a mutable bean whose equality
 * and hash depend on the month number alone.
 */
package com.zalremex.stockinventory.reports.salesByMonth;

/**
 * One month row of the sales-by-month report, filled by name by ExpensDao_Impl.getSalesByMonth
 * (month is read as an int, 1-12). Two rows are equal when their month is equal: the report pads
 * the missing months with List.contains.
 */
public class SalesByMonthReportModel {
    /**
     * Defaults to 0 until set; no check keeps it within 1-12, and equals compares only this field.
     */
    private int month;
    private double totalQty;
    private double totalCost;
    private double profit;
    /**
     * ExpenseAmount and netProfit are stored as read; nothing here derives netProfit from profit
     * and ExpenseAmount.
     */
    private double ExpenseAmount;
    private double netProfit;
    private double totalAmount;
    private double Paid;
    private double margin;
    private double markup;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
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

    public double getExpenseAmount() {
        return ExpenseAmount;
    }

    public void setExpenseAmount(double ExpenseAmount) {
        this.ExpenseAmount = ExpenseAmount;
    }

    public double getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SalesByMonthReportModel)) return false;
        // Only the month decides equality: a filled row for month 3 equals a freshly made row
        // whose month is set to 3 and whose totals are all 0, so List.contains finds the filled
        // one.
        return month == ((SalesByMonthReportModel) o).month;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the month itself, so month 3 hashes to 3, in step with equals.
        return Integer.hashCode(month);
    }

}
