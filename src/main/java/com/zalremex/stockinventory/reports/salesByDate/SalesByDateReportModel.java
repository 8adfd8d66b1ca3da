/*
 * Carries one day's sales totals for the sales-by-date report as a mutable bean, with equality and
 * hashing based on the date text alone so that list lookups find a day whatever its totals are.
 */
package com.zalremex.stockinventory.reports.salesByDate;

import java.util.Objects;

/**
 * One day row of the sales-by-date report, filled by name by ExpensDao_Impl.getSalesByDate: date is
 * the day as dd/MM/yyyy text and intDate the same day as yyyyMMdd. Two rows are equal when their
 * date text is equal: the report pads the missing days with List.contains.
 */
public class SalesByDateReportModel {
    private String date;
    private double totalQty;
    private double totalCost;
    private double profit;
    private double ExpenseAmount;
    private double netProfit;
    private double totalAmount;
    private double Paid;
    private double margin;
    private double markup;
    /**
     * Not part of equals or hashCode, so rows whose date text matches count as the same day even
     * when intDate differs or is still 0.
     */
    private int intDate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public int getIntDate() {
        return intDate;
    }

    public void setIntDate(int intDate) {
        this.intDate = intDate;
    }

    @Override
    public boolean equals(Object o) {
        // Two rows with the same date text are equal even if every total differs, so a row used
        // for lookup need only carry its date.
        if (this == o) return true;
        if (!(o instanceof SalesByDateReportModel)) return false;
        // Objects.equals treats two null dates as equal, so rows whose date was never set all
        // match each other.
        return Objects.equals(date, ((SalesByDateReportModel) o).date);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps equal rows in the same
        // bucket of hash-based collections; a null date hashes to 0.
        return Objects.hashCode(date);
    }

}
