package com.zalremex.stockinventory.reports.expneses;

/**
 * One row of the expenses report, as ExpensDao_Impl.getExpenseReport fills it by column position:
 * StoreId, Name, ExpenseAmount, ExpenseDateTime (epoch ms) and storeName (the store's name).
 * The query selects no expense id, so ExpensesId stays null.
 */
public class ExpensesReportModel {
    public String ExpensesId;
    public String StoreId;
    public String Name;
    public double ExpenseAmount;
    public long ExpenseDateTime;
    public String storeName;

    public String getExpensesId() {
        return ExpensesId;
    }

    public void setExpensesId(String ExpensesId) {
        this.ExpensesId = ExpensesId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getExpenseAmount() {
        return ExpenseAmount;
    }

    public void setExpenseAmount(double ExpenseAmount) {
        this.ExpenseAmount = ExpenseAmount;
    }

    public long getExpenseDateTime() {
        return ExpenseDateTime;
    }

    public void setExpenseDateTime(long ExpenseDateTime) {
        this.ExpenseDateTime = ExpenseDateTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
