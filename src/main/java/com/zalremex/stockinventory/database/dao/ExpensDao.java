/*
 * Declares access to expense rows (insert, update, delete and a list per store id) together with
 * the app's report queries. The sales-by-date, purchase, customer, item and month reports each
 * take a SupportSQLiteQuery, so their SQL and filters are set by the caller at run time. The
 * expense and document-list reports instead take fixed parameters: a filter string or store id
 * plus a from and to value as long. The store quantity report takes no arguments.
 */
package com.zalremex.stockinventory.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.zalremex.stockinventory.database.roomDatabase.Expenses;
import com.zalremex.stockinventory.model.ExpensesCombine;
import com.zalremex.stockinventory.reports.expneses.ExpensesReportModel;
import com.zalremex.stockinventory.reports.listofdoc.listOfDocumentReport;
import com.zalremex.stockinventory.reports.listofdoctransaction.listOfDocumentTranReport;
import com.zalremex.stockinventory.reports.purchasebysupplier.PurchaseBySupplierReportModel;
import com.zalremex.stockinventory.reports.salesByCustomer.SalesByCustomerReportModel;
import com.zalremex.stockinventory.reports.salesByDate.SalesByDateReportModel;
import com.zalremex.stockinventory.reports.salesByItems.SalesByItemsReportModel;
import com.zalremex.stockinventory.reports.salesByMonth.SalesByMonthReportModel;
import com.zalremex.stockinventory.reports.storeWiseQty.storeWiseQtyReportModel;

import java.util.List;

public interface ExpensDao {

    public long insert(Expenses expenses);

    public int delete(Expenses expenses);

    public int update(Expenses expenses);

    public List<ExpensesCombine> getAllExpenses(String storeId);

    public List<SalesByDateReportModel> getSalesByDate(SupportSQLiteQuery supportSQLiteQuery);

    public List<PurchaseBySupplierReportModel> getPurchaseBySupplier(SupportSQLiteQuery supportSQLiteQuery);

    public List<SalesByCustomerReportModel> getSalesByCustomer(SupportSQLiteQuery supportSQLiteQuery);

    public List<SalesByItemsReportModel> getSalesByItems(SupportSQLiteQuery supportSQLiteQuery);

    public List<SalesByMonthReportModel> getSalesByMonth(SupportSQLiteQuery supportSQLiteQuery);

    public List<storeWiseQtyReportModel> getStoreWiseQtyReport();


    public List<ExpensesReportModel> getExpenseReport(String otherFilter, long fromDate, long toDate);

    public List<listOfDocumentReport> getListOfDocumentsReport(String storeID, long fromDate, long toDate);

    public List<listOfDocumentTranReport> getListOfDocumentsTransReport(String storeID, long fromDate, long toDate);

    /**
     * Returns nothing, so callers cannot learn from it how many rows were changed.
     */
    public void setDefaultExpenseStore(String storeId);

}
