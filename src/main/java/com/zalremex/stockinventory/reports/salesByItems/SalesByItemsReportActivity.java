/*
 * Builds a sales-by-item report for a date range, the current store and optionally one goods
 * group, shows it as an HTML table in a WebView, and exports it to Excel or PDF. init runs one raw
 * SQL query into salesCustomerList and creates a GenerateTables, which runs createTable on an io
 * thread and then loads the finished htmlData into the on-screen WebView. createTable calls
 * getValue for every cell, and getValue also adds to the group and grand totals kept in fields, so
 * those totals only hold after a complete build. The Excel export reads the same list and reuses
 * those grand totals, and the PDF prints the htmlData left by the last build. The column dialog
 * toggles Headers entries, saves them and starts a rebuild.
 */
package com.zalremex.stockinventory.reports.salesByItems;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Activity.BaseActivity;
import com.zalremex.stockinventory.Activity.MainActivity;
import com.zalremex.stockinventory.CallbackListener.OnItemOptionClickListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.Utility.adBackScreenListener;
import com.zalremex.stockinventory.database.AppDatabase;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.databinding.ActivityExpenseReportBinding;
import com.zalremex.stockinventory.databinding.DialogColumnChooseBinding;
import com.zalremex.stockinventory.reports.ExportreportAdapter;
import com.zalremex.stockinventory.reports.Headers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class SalesByItemsReportActivity extends BaseActivity implements OnItemOptionClickListener
{
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    DialogColumnChooseBinding columnBinding;
    ActivityExpenseReportBinding binding;
    AppDatabase appDatabase;
    ExportreportAdapter adapter;
    Stores prefStores;
    List<Headers> headers;
    File file;
    private ProgressBar pgsBar;
    /**
     * Rows returned by the report query, ordered by group name; init fills it once, and every
     * later build and export reads it.
     */
    ArrayList<SalesByItemsReportModel> salesCustomerList = new ArrayList<>();
    /**
     * groupId holds the "UserId" intent extra, with "0" meaning no group filter; title is the
     * toolbar text, also used as the PDF heading.
     */
    String groupId = "0", title = "";
    Dialog dialog;
    String strRangeDate = "";
    /**
     * Range bounds in epoch milliseconds from the intent; the query compares them as local
     * calendar dates, so both end days count in full.
     */
    long startDate, endDate;
    /**
     * Set when a column is toggled in the dialog; Save persists the headers and rebuilds the table
     * only when it is true.
     */
    boolean isChange = false;
    /**
     * Count of table builds started but not yet delivered to the main thread; the PDF menu action
     * refuses to run while it is above zero.
     */
    int pendingTables = 0;
    /**
     * Running sums filled by getValue during createTable: the plain names hold report-wide totals,
     * the grp names hold the current group and are zeroed at each group change. The Avg names hold
     * plain sums of the per-row percentages.
     */
    double totalQty = 0, grpQtyTotal = 0, totalPaid = 0, grpTotalPaid = 0, totalAmount = 0, grpTotalAmount = 0,
            totalCost = 0, grpTotalCost = 0, totalProfit = 0, grptotalProfit = 0,
            avgMarkup = 0, grpAvgMarkup = 0, avgMargin = 0, grpAvgMargin = 0;
    float textSize = 12;
    String GroupName;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    @Override
    public void setToolbar() {
        // Read before the try block so the title is set even if the action bar setup below throws;
        // generatePDF reuses it as the heading.
        title = getIntent().getStringExtra("title");
        try {
            setSupportActionBar(binding.toolbar.toolbar1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.toolbar1.setNavigationIcon(R.drawable.ic_back);
            getSupportActionBar().setElevation(0);
            binding.toolbar.toolbarTitle.setText(title);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(this).load(R.drawable.nodata_reports).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_records_founds));
        // A fully transparent background lets the layout behind the WebView show through while the
        // page loads.
        binding.webView.setBackgroundColor(0x00000000);
        // The store is cached here because the header text, the Excel sheet and the PDF filter
        // line all show its name.
        prefStores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(prefStores.getStoreName());
        binding.toolbar.toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the ad helper calls BackScreen, so whether and when the
        // screen closes depends on that callback.
        MainActivity.BackPressedAd(SalesByItemsReportActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    @Override
    public void init() {
        dialog = new Dialog(this);
        // The Headers list fixes the column order; its index must match the column numbers used by
        // getValue and createTable, with 0 as item name and 1 to 7 as the numeric columns.
        headers = getIntent().getParcelableArrayListExtra("list");
        appDatabase = AppDatabase.getAppDatabase(this);
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        // The caller must pass a non-null "UserId" extra, because it is compared with "0" below
        // without a null check.
        groupId = getIntent().getStringExtra("UserId");

        Stores currentStore = AppPref.getCurrentStore();
        // Values bound to the query placeholders, in the order they appear
        ArrayList<Object> bindArgs = new ArrayList<>();
        String strStoreId = "";
        // Store "0" means all stores, so no store placeholder is added; otherwise the store id is
        // bound first, because its placeholder sits in the join clause, ahead of the group
        // placeholder in the WHERE clause.
        if (!currentStore.getStoreId().equals("0")) {
            strStoreId = currentStore.StoreId;
            bindArgs.add(strStoreId);
        }
        String userfilter = "";
        // Group "0" means every group; any other id adds one placeholder, bound after the optional
        // store id.
        if (groupId.equals("0")) {
            userfilter = "";
        } else {
            userfilter = " AND GoodsGroup.GroupId = ? ";
            bindArgs.add(this.groupId);
        }
        // Innermost level sums quantity times sale price and quantity times purchase price per
        // item over sale documents (DocumentType '2') in the date range; the outer levels derive
        // profit as amount minus cost, then margin as profit over amount and markup as profit over
        // cost, in percent rounded to 2 places. Example: amount 100, cost 80 gives profit 20,
        // margin 20.0, markup 25.0. In SQLite, division by zero gives NULL, which ifnull turns
        // into 0.
        String sql = "SELECT ItemName,totalQty,totalAmount,totalCost,Paid,profit,ifnull(GroupName,'')GroupName,ifnull(GroupId,'')GroupId," +
                "ifnull(round(((profit/totalAmount) * 100.0),2),0) margin,ifnull(round(((profit/totalCost) * 100.0),2),0) markup FROM (" +
                "\n\tSELECT ItemName,(totalQty)totalQty,(totalAmount) totalAmount,totalCost,Paid,(totalAmount-totalCost)profit,GroupName,GroupId  " +
                "FROM (\n\t\tSELECT ItemId,ItemName,ifnull(ItemQty,0) totalQty, totalAmount,totalCost ,GroupName,GroupId,Paid\n" +
                "\t\tFROM (\n\t\t\t\tSELECT ItemMaster.ItemId,ItemMaster.ItemName,Transactions.SalePrice,Transactions.PurchasePrice," +
                "ifnull(sum(ItemQuantity),0) as ItemQty,GoodsGroup.GroupName,ItemMaster.GroupId,\n" +
                "\t\t\t\tifnull(sum(case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0) paidPrice,sum(ifnull(ItemQuantity,0) *  SalePrice) " +
                "totalAmount,sum(ifnull(ItemQuantity,0) *  PurchasePrice) totalCost,ifnull(ItemQuantity*sum(case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0) Paid" +
                "\n" +
                "\t\t\t\tFROM ItemMaster\n" +
                "LEFT JOIN GoodsGroup on GoodsGroup.GroupId = ItemMaster.GroupId\n" +
                "\t\t\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                "\t\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id \n" +
                (currentStore.getStoreId().equals("0") ? ""
                        : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = ? ") +
                "\t\t\t\tLEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)" +
                "\n" +
                "\t\t\t\twhere 1=1 and date(Document.DocumentDateTime/1000,'unixepoch','localtime') " +
                "BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime')  and Document.DocumentType='2' \n" +
                userfilter +
                "\t\t\t\tgroup by ItemMaster.ItemId" +
                "\n" +
                "\t\t)\t" +
                "\n" +
                "\t)" +
                "\n" +
                "\tgroup by ItemId\t" +
                "\n" +
                "\torder by GroupName asc\n" +
                ")";
        // The query runs on the thread that calls init, and its rows are appended to any already
        // in the list.
        salesCustomerList.addAll(appDatabase.expensDao().getSalesByItems(new SimpleSQLiteQuery(sql, bindArgs.toArray())));
        // With no rows no build is started, so htmlData stays empty, the WebView is not loaded and
        // only the no-data view shows.
        if (salesCustomerList.size() > 0) {
            new GenerateTables(SalesByItemsReportActivity.this);
        }
        binding.nodata.nodata.setVisibility(salesCustomerList.size() > 0 ? View.GONE : View.VISIBLE);
        // Period text shared by the on-screen header, the Excel title block and the PDF filter
        // line.
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);
        // Read after the build has already been started; createTable does not use GroupName, only
        // the Excel title and the PDF filter line do.
        if (!(TextUtils.isEmpty(groupId)) && !(groupId.equals("0"))) {
            GroupName = appDatabase.groupDao().getGroupName(groupId);
        }
    }

    /**
     * Shows the column chooser over the shared dialog. The current selection and isChange are
     * copied first, so Cancel can undo every toggle made while the dialog was open.
     */
    private void openDialog() {
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The adapter is bound to the live headers list, so each toggle changes the selection at
        // once; the snapshot below is what Cancel restores.
        setAdapter();
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        final boolean changeBefore = isChange;
        columnBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores each column's selection and the change flag as they were when the
                // dialog opened, so nothing toggled in this session survives.
                for (int k = 0; k < selectedBefore.length; k++) {
                    headers.get(k).setSelected(selectedBefore[k]);
                }
                isChange = changeBefore;
                dialog.dismiss();
            }
        });
        columnBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Persists the new selection and rebuilds the table; with no rows the selection is
                // still saved but nothing is rebuilt.
                if (isChange) {
                    AppPref.setSalesByItems(headers);
                    if (salesCustomerList.size() > 0) {
                        new GenerateTables(SalesByItemsReportActivity.this);
                    }
                }
            }
        });
    }

    /**
     * A new adapter is built each time the dialog opens because openDialog inflates a new binding
     * each time.
     */
    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void setViewListener() {

    }

    /**
     * Flips the selection of the column at pos and marks the dialog as changed, then redraws the
     * whole list so the row shows its new state.
     */
    @Override
    public void onItemOptionClick(int pos) {
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);
        }
        isChange = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Zero stands for "no date" and gives an empty string instead of the 1970 epoch date.
     */
    public static String getFormattedDate(long milliSeconds, DateFormat simpleDateFormat) {
        if (milliSeconds == 0) {
            return "";
        }
        return simpleDateFormat.format(new Date(milliSeconds));
    }

    /**
     * Returns the display text for column i of row position and, as a side effect, adds the row's
     * number to both the grand and the group sum for that column; calling it twice for one cell
     * counts that cell twice. Example: two rows with quantities 3 and 2 leave totalQty at 5 after
     * column 1 of both rows. A position past the end returns the raw grand sums unformatted.
     */
    public String getValue(int i, int position) {
        String data = "";
        if (position < salesCustomerList.size()) {
            if (i == 0) {
                data = salesCustomerList.get(position).getItemName();
            } else if (i == 1) {
                totalQty = totalQty + salesCustomerList.get(position).getTotalQty();
                grpQtyTotal = grpQtyTotal + salesCustomerList.get(position).getTotalQty();
                // Quantity, markup and margin are formatted with the user's quantity decimal
                // setting; the money columns use the currency formatter.
                data = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(position).getTotalQty());
            } else if (i == 2) {
                totalAmount = totalAmount + salesCustomerList.get(position).getTotalAmount();
                grpTotalAmount = grpTotalAmount + salesCustomerList.get(position).getTotalAmount();
                data = AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(position).getTotalAmount());
            } else if (i == 3) {
                totalCost = totalCost + salesCustomerList.get(position).getTotalCost();
                grpTotalCost = grpTotalCost + salesCustomerList.get(position).getTotalCost();
                data = AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(position).getTotalCost());
            } else if (i == 4) {
                totalPaid = totalPaid + salesCustomerList.get(position).getPaid();
                grpTotalPaid = grpTotalPaid + salesCustomerList.get(position).getPaid();
                data = AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(position).getPaid());
            } else if (i == 5) {
                totalProfit = totalProfit + salesCustomerList.get(position).getProfit();
                grptotalProfit = grptotalProfit + salesCustomerList.get(position).getProfit();
                data = AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(position).getProfit());
            } else if (i == 6) {
                avgMarkup = avgMarkup + salesCustomerList.get(position).getMarkup();
                grpAvgMarkup = grpAvgMarkup + salesCustomerList.get(position).getMarkup();
                data = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(position).getMarkup());
            } else if (i == 7) {
                avgMargin = avgMargin + salesCustomerList.get(position).getMargin();
                grpAvgMargin = grpAvgMargin + salesCustomerList.get(position).getMargin();
                data = AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(position).getMargin());
            }
        } else {
            // Past the last row the method returns unformatted running totals (plain double text),
            // with an empty cell for the name column.
            if (i == 0) {
                data = "";
            } else if (i == 1) {
                data = totalQty + "";
            } else if (i == 2) {
                data = totalAmount + "";
            } else if (i == 3) {
                data = totalCost + "";
            } else if (i == 4) {
                data = totalPaid + "";
            } else if (i == 5) {
                data = totalProfit + "";
            } else if (i == 6) {
                data = avgMarkup + "";
            } else if (i == 7) {
                data = avgMargin + "";
            }
        }
        return data;
    }

    /**
     * Shared by createTable on an io thread and by generatePDF and the WebView on the main thread;
     * the synchronized methods keep a build and a PDF edit from running at the same time.
     */
    String htmlData = "";
    String tableHtml = "";

    /**
     * Starts one asynchronous table build and shows its result in the on-screen WebView once it
     * finishes.
     */
    private class GenerateTables {

        private final Context mContext;
        private final SoftReference<SalesByItemsReportActivity> activityReference;

        /**
         * Creating this object is enough to rebuild the report, because the work starts in the
         * constructor. createTable clears tableHtml first because it appends to tableHtml.
         */
        GenerateTables(SalesByItemsReportActivity context) {
            this.mContext = context;
            activityReference = new SoftReference<>(context);
            // A build starts only while the activity is alive and not finishing; otherwise the
            // constructor does nothing and pendingTables is unchanged.
            final SalesByItemsReportActivity activity = activityReference.get();
            if (activity != null && !activity.isFinishing()) {
                // Counted before the work is queued, so the PDF action sees the build as pending
                // from this moment until delivery.
                pendingTables++;
                // createTable runs on an io thread, and the WebView is touched only in the
                // subscriber, which runs on the main thread; the subscription is held in
                // disposable.
                disposable.add(Observable.fromCallable(() -> {
                    createTable(mContext);
                    return false;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view -> {
                            // Decremented when the result arrives, even if the activity is
                            // finishing, so the count matches the increment above.
                            pendingTables--;

                            if (activity != null && !activity.isFinishing()) {
                                try {
                                    WebSettings webSettings = binding.webView.getSettings();
                                    webSettings.setJavaScriptEnabled(true);
                                    webSettings.setAllowFileAccess(true);
                                    webSettings.setLoadWithOverviewMode(true);
                                    webSettings.setUseWideViewPort(true);
                                    webSettings.setBuiltInZoomControls(true);
                                    webSettings.setDisplayZoomControls(false);
                                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                                    // On a back key press the WebView steps back through its own
                                    // history if it has any, before the activity sees the key.
                                    binding.webView.setOnKeyListener(new backInWB());

                                    binding.webView.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            super.onPageFinished(view, url);

                                        }

                                        @Override
                                        public void onReceivedError(WebView view, int errorCode,
                                                                    String description, String failingUrl) {

                                        }
                                    });

                                    // Loads the HTML string built by createTable; with
                                    // allowFileAccess on, relative references in the template
                                    // resolve against the base URL.
                                    binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Rebuilds tableHtml and htmlData from the template, the selected columns and
     * salesCustomerList. Rows are grouped by consecutive group id: a group name row, its item
     * rows, then a Sub Total row, and finally a TOTAL footer. Example: rows A and B in group g1
     * and C in g2 give: g1 name row, A, B, subtotal A+B, g2 name row, C, subtotal C, and a footer
     * of A+B+C. It is synchronized with fillExcelData and generatePDF, which read and edit the
     * same fields.
     */
    private synchronized void createTable(Context context) {
        tableHtml = "";
        // Reloading the template each time throws away the edits generatePDF made to htmlData, and
        // puts back the #tableContent, #filter and #headerTitle markers.
        htmlData = convertToHtmlString(context, "index-temp.html");
        int itemsize = salesCustomerList.size();
        String groupId = "";
        String groupName = "";
        // The first row's group seeds the comparison, so the first group gets its name row here
        // without a subtotal row in front of it.
        if (salesCustomerList.size() > 0) {
            groupId = salesCustomerList.get(0).getGroupId();
            groupName = salesCustomerList.get(0).getGroupName();
        }
        // Only selected columns get a header cell, so the header cells line up with the selected
        // data cells written below.
        tableHtml = tableHtml + "<thead>" + "<tr>";
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected()) {
                tableHtml = tableHtml + tableHeader(headers.get(i).getTitle());
            }
        }
        tableHtml = tableHtml + " </tr></thead><tbody>";
        tableHtml = tableHtml + "<tr>";
        // All sums are zeroed before the rows are walked, because getValue only adds; without this
        // a rebuild would start from the previous build's totals.
        totalQty = 0;
        totalAmount = 0;
        totalCost = 0;
        totalPaid = 0;
        totalProfit = 0;
        avgMarkup = 0;
        avgMargin = 0;
        grpAvgMarkup = 0;
        grpAvgMargin = 0;
        grptotalProfit = 0;
        grpTotalCost = 0;
        grpTotalAmount = 0;
        grpTotalPaid = 0;
        grpQtyTotal = 0;
        // The group name goes in column 0 only when that column is selected; each other selected
        // column gets an empty cell, so the row keeps the table's width.
        for (int j = 0; j < headers.size(); j++) {
            if (headers.get(j).isSelected() && j == 0) {
                tableHtml = tableHtml + "<td><b>" + TextUtils.htmlEncode(String.valueOf(groupName)) + "</b></td>";
            } else if (headers.get(j).isSelected()) {
                tableHtml = tableHtml + "<td></td>";
            } else {
                tableHtml = tableHtml;
            }
        }
        tableHtml = tableHtml + "</tr>";
        for (int i = 0; i < itemsize; i++) {
            tableHtml = tableHtml + " <tr>";
            // Rows arrive ordered by group name, so one group's rows are next to each other; a new
            // group id closes the previous group with its subtotal before the new name row is
            // written.
            if (!groupId.equals(salesCustomerList.get(i).getGroupId())) {
                groupId = salesCustomerList.get(i).getGroupId();
                groupName = salesCustomerList.get(i).getGroupName();
                //subtotal
                tableHtml = tableHtml + "<tr>";
                // Columns 1 to 7 show the group sums only when they are selected and flagged as
                // total columns; other selected columns get an empty cell and column 0 holds the
                // label.
                for (int j = 0; j < headers.size(); j++) {
                    if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 1) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 2) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 3) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalCost) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 4) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 5) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grptotalProfit) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 6) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMarkup) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 7) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMargin) + "</td>";
                    } else if (headers.get(j).isSelected() && j == 0) {
                        tableHtml = tableHtml + "<td><b>Sub Total:</b></td>";
                    } else if (headers.get(j).isSelected()) {
                        tableHtml = tableHtml + "<td></td>";
                    }
                }
                tableHtml = tableHtml + "</tr><tr>";
                // The group sums are zeroed after the subtotal is written and before this row's
                // values are added, so the new group starts from this row.
                grpAvgMarkup = 0;
                grpAvgMargin = 0;
                grptotalProfit = 0;
                grpTotalCost = 0;
                grpTotalAmount = 0;
                grpTotalPaid = 0;
                grpQtyTotal = 0;
                // Writes the name row of the group that starts at this row.
                for (int j = 0; j < headers.size(); j++) {
                    if (headers.get(j).isSelected() && j == 0) {
                        tableHtml = tableHtml + "<td><b>" + TextUtils.htmlEncode(String.valueOf(groupName)) + "</b></td>";
                    } else if (headers.get(j).isSelected()) {
                        tableHtml = tableHtml + "<td></td>";
                    } else {
                        tableHtml = tableHtml;
                    }
                }
                tableHtml = tableHtml + "</tr>";
            }
            // getValue is called for every column, so a hidden column still adds to the running
            // totals; only selected columns are written.
            for (int j = 0; j < headers.size(); j++) {
                String value = getValue(j, i);
                if (headers.get(j).isSelected()) {
                    tableHtml = tableHtml + tableValue(TextUtils.htmlEncode(String.valueOf(value)), headers.get(j).isTotal());
                }
            }
            tableHtml = tableHtml + "</tr>";
        }
        // The last group is never closed inside the loop, so its subtotal is written here,
        // followed by the grand total footer.
        if (salesCustomerList.size() > 0) {
            //subtotal
            tableHtml = tableHtml + "<tr>";
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 1) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 2) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 3) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalCost) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 4) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 5) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grptotalProfit) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 6) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMarkup) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 7) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMargin) + "</td>";
                } else if (headers.get(j).isSelected() && j == 0) {
                    tableHtml = tableHtml + "<td><b>Sub Total:</b></td>";
                } else if (headers.get(j).isSelected()) {
                    tableHtml = tableHtml + "<td></td>";
                }
            }
            tableHtml = tableHtml + "</tr>";
            // The footer uses the grand sums; markup and margin are recomputed from the summed
            // profit, cost and amount rather than taken from the per-row percentages.
            tableHtml = tableHtml + "<tfoot><tr>";
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 1) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 2) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalAmount) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 3) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 4) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalPaid) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 5) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalProfit) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 6) {
                    // Markup as total profit over total cost in percent, with 0 when the cost is
                    // 0, to avoid dividing by zero.
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalCost == 0 ? 0 : (totalProfit / totalCost) * 100) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 7) {
                    // Margin as total profit over total amount in percent, with 0 when the amount
                    // is 0.
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalAmount == 0 ? 0 : (totalProfit / totalAmount) * 100) + "</th>";
                } else if (headers.get(j).isSelected() && j == 0) {
                    tableHtml = tableHtml + "<th>TOTAL:</th>";
                } else if (headers.get(j).isSelected()) {
                    tableHtml = tableHtml + "<th></th>";
                }
            }

            tableHtml = tableHtml + "</tr></tfoot>";
        }
        // Inserts the finished table at the template's #tableContent marker; no other marker is
        // replaced here.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        Log.e("htmlData", htmlData);
    }


    /**
     * The title is inserted without HTML encoding, unlike the cell values.
     */
    public String tableHeader(String data) {
        return "<th>" + data + "</th>";
    }

    /**
     * The flag chooses the alignment only: total columns are right-aligned, others centered.
     */
    public String tableValue(String data, boolean stringFormat) {
        return "<td style=\"text-align:" + (stringFormat ? "right" : "center") + "\">" + data + "</td>";
    }

    /**
     * Reads a file from the app's assets as UTF-8 text and returns its contents. readLine drops
     * line terminators, so the lines are joined with nothing between them.
     */
    public String convertToHtmlString(Context context, String filename) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        BufferedReader input = null;
        try {
            fIn = context.getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            input = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String line = null;
            // If opening the asset failed, fIn is null and the reader cannot be used, and this
            // loop throws instead of returning an empty string.
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return returnString.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The dialog is opened only if it is not already showing, so repeated taps do not rebuild
        // it under the user.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }
        // Empty reports stop with a toast; otherwise the root export folder is deleted before the
        // new file is written into it.
        if (id == R.id.menu_excel) {
            if (salesCustomerList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            AppConstants.deleteRootFolder(this);
            try {
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.salebyItem)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The PDF needs a finished table, so it is refused both with no rows and while a build is
        // still pending.
        if (id == R.id.menu_pdf) {
            if (salesCustomerList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // The PDF waits until the table build has finished.
            if (pendingTables > 0) {
                return false;
            }
            generatePDF();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The workbook and formats are created on the main thread, the cells are written on an io
     * thread, and the file is written and opened back on the main thread. The progress bar stays
     * visible until that last step.
     */
    private void GenerateExcel(String fileName) {
        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(fileName);
        // Exceptions while filling are printed and swallowed, so closeExcel still runs and writes
        // whatever cells were added.
        disposable.add(Observable.fromCallable(() -> {
            try {
                fillExcelData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> {

                    binding.progressBar.setVisibility(View.GONE);
                    // Runs on the main thread because closeExcel may show a snackbar or start the
                    // viewer activity.
                    closeExcel();
                }));
    }

    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatRow, writableCellFormatBold,
            writableCellFormatRowGreen, writableCellFormatRowRed, writableCellFormatHeaderRed, writableCellFormatHeaderOUT,
            writableCellFormatHeader, writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderGreen,
            writableCellFormatRight, writableCellFormatRightBold;
    private WritableWorkbook workbook;
    OutputStream outputStream;

    /**
     * Creates the workbook file in the app's root export folder, adds one sheet and builds the
     * cell formats used by fillExcelData. Each format's setter is wrapped separately, so one
     * failure leaves that format partly set without stopping the others.
     */
    private void initExcel(String fileName) {
        WorkbookSettings workbookSettings = new WorkbookSettings();
        workbookSettings.setLocale(Locale.US);
        // The file is kept in a field because closeExcel needs it to build the content URI.
        file = new File(AppConstants.getRootFile(this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, workbookSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If createWorkbook threw, workbook is still null here and this call fails, because the
        // IOException above is only printed.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);
        WritableFont
                arial10format = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned and shrunk to fit the cell width.
        writableCellFormatRow = new WritableCellFormat(arial10format);

        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont arial10formatNo = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(arial10formatNo);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10formatGr = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(arial10formatGr);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        //------ Cell,header format
        WritableFont boldarial10format = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(boldarial10format);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10formatRe = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(arial10formatRe);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }
        WritableFont arial10formatGre = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(arial10formatGre);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }
        WritableFont arial10formatBl = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(arial10formatBl);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }

        WritableFont arial10formatIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(arial10formatIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }
        WritableFont arial10formatOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(arial10formatOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }

        WritableFont arial10formatRightBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(arial10formatRightBold);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();

        }

        WritableFont arial10formatRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(arial10formatRight);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();

        }

        WritableFont arial10formatBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(arial10formatBold);
        try {
            writableCellFormatBold.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();

        }
        CellView cv = new CellView();
        cv.setFormat(writableCellFormatHeader);
        cv.setFormat(writableCellFormatHeaderRed);
        cv.setFormat(writableCellFormatHeaderGreen);
        cv.setFormat(writableCellFormatHeaderBlue);
        cv.setFormat(writableCellFormatHeaderIN);
        cv.setFormat(writableCellFormatHeaderOUT);
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
    }

    /**
     * Writes the title block, a header row, one row per report item and a TOTAL row. Row layout: 0
     * title, 1 period (with group name when filtered), 2 store, 3 blank, 4 column titles, items
     * from row 5. Example: three items fill rows 5 to 7 and the total lands on row 8. All eight
     * columns are always written, whatever the column selection.
     */
    private synchronized void fillExcelData() {

        // Row cursor: every addLabel call on a new row is followed by an increment.
        int line = 0;
        addLabel(excelSheet, 0, line, "Item Wise Sales Report", writableCellFormatBold);
        line++;
        if (!(TextUtils.isEmpty(groupId)) && !(groupId.equals("0"))) {
            addLabel(excelSheet, 0, line, strRangeDate + " - " + GroupName, writableCellFormatBold);
            line++;
        } else {
            addLabel(excelSheet, 0, line, strRangeDate, writableCellFormatBold);
            line++;
        }
        addLabel(excelSheet, 0, line, prefStores.getStoreName(), writableCellFormatBold);
        line++;
        // Second increment leaves a blank row between the title block and the column titles.
        line++;
        addLabel(excelSheet, 0, line, "Item Name", writableCellFormatBold);
        addLabel(excelSheet, 1, line, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 2, line, "Amount", writableCellFormatBold);
        addLabel(excelSheet, 3, line, "Cost", writableCellFormatBold);
        addLabel(excelSheet, 4, line, "Paid", writableCellFormatBold);
        addLabel(excelSheet, 5, line, "Profit", writableCellFormatBold);
        addLabel(excelSheet, 6, line, "Margin", writableCellFormatBold);
        addLabel(excelSheet, 7, line, "Markup %", writableCellFormatBold);
        line++;
        // Item cells are written as text labels already formatted with currency or decimals, not
        // as numeric cells.
        for (int j = 0; j < salesCustomerList.size(); j++) {
            SalesByItemsReportModel reportModel = salesCustomerList.get(j);
            addLabel(excelSheet, 0, line, reportModel.getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                    reportModel.getTotalQty()), writableCellFormatRight);
            addLabel(excelSheet, 2, line, AppConstants.getAmountWithCurrencyFormat(reportModel.getTotalAmount()), writableCellFormatRight);
            addLabel(excelSheet, 3, line, AppConstants.getAmountWithCurrencyFormat(reportModel.getTotalCost()), writableCellFormatRight);
            addLabel(excelSheet, 4, line, AppConstants.getAmountWithCurrencyFormat(reportModel.getPaid()), writableCellFormatRight);
            addLabel(excelSheet, 5, line, AppConstants.getAmountWithCurrencyFormat(reportModel.getProfit()), writableCellFormatRight);
            addLabel(excelSheet, 6, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), reportModel.getMargin()), writableCellFormatRight);
            addLabel(excelSheet, 7, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), reportModel.getMarkup()), writableCellFormatRight);
            line++;
        }
        // These totals reuse the running sums left by the last createTable run rather than summing
        // salesCustomerList here. That run sums every column, shown or hidden, and margin and
        // markup are recomputed from the sums.
        addLabel(excelSheet, 0, line, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty), writableCellFormatRightBold);
        addLabel(excelSheet, 2, line, AppConstants.getAmountWithCurrencyFormat(totalAmount), writableCellFormatRightBold);
        addLabel(excelSheet, 3, line, AppConstants.getAmountWithCurrencyFormat(totalCost), writableCellFormatRightBold);
        addLabel(excelSheet, 4, line, AppConstants.getAmountWithCurrencyFormat(totalPaid), writableCellFormatRightBold);
        addLabel(excelSheet, 5, line, AppConstants.getAmountWithCurrencyFormat(totalProfit), writableCellFormatRightBold);
        addLabel(excelSheet, 6, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalAmount == 0 ? 0 : (totalProfit / totalAmount) * 100), writableCellFormatRightBold);
        addLabel(excelSheet, 7, line, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalCost == 0 ? 0 : (totalProfit / totalCost) * 100), writableCellFormatRightBold);

        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Turns on autosize for every column that has at least one non-empty cell; columns with only
     * empty text are skipped.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;
            // Only the minus one starting value matters: it stays there when every cell of the
            // column is empty, and the loop below skips such a column.
            int longestLength = -1;
            for (int j = 0; j < cells.length; j++) {
                int length = cells[j].getContents().length();
                if (length > longestLength) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestLength = str.trim().length();
                }
            }
            if (longestLength == -1)
                continue;
            CellView cv = sheet.getColumnView(i);
            // The column view is read, changed and set back; changing the returned view alone does
            // not apply autosize to the sheet.
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    private void addNumber(WritableSheet sheet, int column, int row,
                           double a, WritableCellFormat writableCellFormat) {
        jxl.write.Number Lblnumber = new jxl.write.Number(column, row, a, writableCellFormat);
        try {
            sheet.addCell(Lblnumber);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one text cell at the given zero-based column and row; a write failure is printed and
     * that cell is skipped.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat writableCellFormat) {
        Label Ltexts = new Label(column, row, s, writableCellFormat);
        try {
            sheet.addCell(Ltexts);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat writableCellFormat, Border border, BorderLineStyle borderLineStyle) {
        try {
            writableCellFormat.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label Ltexts = new Label(column, row, s, writableCellFormat);
        try {
            sheet.addCell(Ltexts);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the workbook to disk and, on success, offers to open it through a chooser; on failure
     * it shows an error snackbar. The workbook is closed in both cases.
     */
    private void closeExcel() {
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        try {
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws and the viewer is not opened.
                Uri uri = FileProvider.getUriForFile(this, "com.zalremex.stockinventory.provider", file);
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The grant flags let the chosen viewer read the file through the content URI
                // without access to the app's storage.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                i.setDataAndType(uri, "application/vnd.ms-excel");
                startActivity(Intent.createChooser(i, "Open file"));
            }
            // Closed after the write and the viewer intent, so the file on disk is complete by the
            // time the viewer reads it.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the current htmlData through an off-screen WebView. The replacements edit htmlData
     * itself, so after the first call the "#filter" and "#headerTitle" markers are gone. Later
     * calls print what was filled in then, until a table rebuild resets htmlData. The menu does
     * not call it with no rows or while the table is still being built.
     */
    public synchronized void generatePDF() {
        try {
            WebView mWebView = new WebView(this);
            // Smaller font size and padding so the printed page fits more content than the
            // on-screen version.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            // The filter line adds the group name only when a specific group was chosen, using the
            // same test as the Excel title.
            if (!(TextUtils.isEmpty(groupId)) && !(groupId.equals("0"))) {
                htmlData = htmlData.replace("#filter", TextUtils.htmlEncode(strRangeDate + " - " + prefStores.getStoreName() + " - " + GroupName));
            } else {
                htmlData = htmlData.replace("#filter", TextUtils.htmlEncode(strRangeDate + " - " + prefStores.getStoreName()));
            }
            // The title is HTML encoded before insertion, as the filter text is.
            htmlData = htmlData.replace("#headerTitle", TextUtils.htmlEncode(title));
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.setOnKeyListener(new backInWB());

            // The print job starts only in onPageFinished, after the WebView has loaded and laid
            // out the edited HTML.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // The current time in milliseconds is passed as the job's name, so each print
                    // gets a different name.
                    AppConstants.createWebPrintJobfile(SalesByItemsReportActivity.this, view, binding.Frame, System.currentTimeMillis() + "", true);

                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {

                }
            });


            mWebView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Style attribute shared by the subtotal and total cells: right-aligned and bold.
     */
    public String numberStyle() {
        return "style=\"text-align:right;font-weight:bold;\"";
    }

    /**
     * Key listener that sends the back key to the WebView's own history first; only key-down
     * events are checked.
     */
    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView wb = (WebView) v;
                // When the WebView has no page to go back to, the key is not consumed and is
                // handled by the activity as usual.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
                    wb.goBack();
                    return true;
                }
            }
            return false;
        }
    }
}
