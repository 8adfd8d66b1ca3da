/*
 * Shows a per-item sales report for a date range, optionally narrowed to one store and one user,
 * and exports it as a PDF or an Excel sheet. init runs one SQL query into salesCustomerList, then
 * GenerateTables builds an HTML table on an io thread from an asset template and loads it into the
 * on-screen WebView. createTable walks the rows through getValue, which formats each cell and also
 * adds it to the shared grand and per-group total fields, so those fields only make sense right
 * after a build. The column dialog edits the selected flags in headers, and saving a change starts
 * a new build. The PDF path prints the built htmlData through a second WebView, while the Excel
 * path writes all columns from salesCustomerList on an io thread and then opens the file.
 */
package com.zalremex.stockinventory.reports.salesByCustomer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import androidx.sqlite.db.SupportSQLiteQuery;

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

/**
 * Implements OnItemOptionClickListener so that ExportreportAdapter, given this activity as its
 * listener in setAdapter, reports column toggles back through onItemOptionClick.
 */
public class SalesByCustomerReportActivity extends BaseActivity implements OnItemOptionClickListener {

    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * One row per item, sorted by item name by the query; filled once in init and afterwards only
     * read by createTable, getValue and fillExcelData.
     */
    ArrayList<SalesByCustomerReportModel> salesCustomerList = new ArrayList<>();
    ActivityExpenseReportBinding binding;
    AppDatabase appDatabase;
    /**
     * Range bounds in epoch milliseconds from the intent, defaulting to 0. The query compares them
     * by local calendar day, so the time of day inside either bound has no effect on which
     * documents match.
     */
    long startDate, endDate;
    /**
     * A value of "0" means every user: no user condition goes into the query and no user name is
     * added to the PDF filter line or the Excel period row.
     */
    String UserId = "";
    String title = "";
    /**
     * Human-readable period text built in init, reused as the on-screen label, in the PDF filter
     * line and in the second Excel row.
     */
    String strRangeDate = "";
    String Username = "";
    Dialog dialog;
    ExportreportAdapter adapter;
    DialogColumnChooseBinding columnBinding;
    /**
     * Column definitions from the intent. Positions carry fixed meanings: getValue and the
     * subtotal and footer loops treat index 0 as the item name and 1 to 7 as quantity, amount,
     * cost, paid, profit, markup and margin, so reordering this list changes which value lands
     * under which title.
     */
    List<Headers> headers;
    /**
     * Set by any toggle in the column dialog. Save only persists and rebuilds when it is true, and
     * Cancel puts back the value it had when the dialog opened.
     */
    boolean isChange = false;
    /**
     * Grand totals (total..., avg...) and the current user group's subtotals (grp...). getValue
     * adds to both; createTable zeroes both before a build and zeroes the grp fields after each
     * subtotal row. The avg fields hold sums of row percentages: rows of 20 and 30 give 50, not
     * 25.
     */
    double totalQty = 0;
    double grpQtyTotal = 0;
    double totalPaid = 0;
    double grpTotalPaid = 0;
    double totalAmount = 0;
    double grpTotalAmount = 0;
    double totalCost = 0;
    double grpTotalCost = 0;
    double totalProfit = 0;
    double grptotalProfit = 0;
    double avgMarkup = 0;
    double grpAvgMarkup = 0;
    double avgMargin = 0;
    double grpAvgMargin = 0;
    //excel
    private WritableWorkbook workbook;
    /**
     * The jxl workbook and its one sheet are created by initExcel, filled by fillExcelData and
     * written and closed by closeExcel, in that order; GenerateExcel keeps that order across
     * threads.
     */
    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatRight;
    private WritableCellFormat writableCellFormatRightBold;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    private ProgressBar pgsBar;
    File file;
    OutputStream outputStream;
    Stores prefStores;
    private WritableCellFormat writableCellFormatBold;
    //pdf
    float textSize = 12.0f;
    /**
     * The whole page: the asset template with #tableContent already replaced by createTable.
     * generatePDF later fills #filter and #headerTitle in this same string.
     */
    String htmlData = "";
    /**
     * Table markup that createTable only ever appends to, so it has to be emptied before each
     * build.
     */
    String tableHtml = "";
    /**
     * Written by the build on an io thread and read by generatePDF on the main thread, hence
     * volatile. It is false before the first build and while any rebuild is running.
     */
    volatile boolean tableReady = false;

    @Override
    public void setBinding() {
        // The layout supplies every view used here: the toolbar, the WebView, the no-data panel,
        // the store and period labels, the progress bar and the Frame passed to the print call.
        binding = DataBindingUtil.setContentView(SalesByCustomerReportActivity.this, R.layout.activity_expense_report);
    }

    @Override
    public void setToolbar() {
        // Read before the try block so the field is set even if the action bar setup throws;
        // generatePDF later escapes it into the PDF header.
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
        Glide.with(SalesByCustomerReportActivity.this).load(R.drawable.nodata_reports).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_records_founds));
        // An all-zero ARGB value makes the WebView background transparent, so the layout behind it
        // shows through.
        binding.webView.setBackgroundColor(0x00000000);
        // Kept in a field because the store name is needed again for the PDF filter line and the
        // third Excel row.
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
        // Back is routed through MainActivity.BackPressedAd, and the activity finishes only when
        // that call invokes the listener's BackScreen.
        MainActivity.BackPressedAd(SalesByCustomerReportActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    @Override
    public void init() {
        // Created once and reused for every opening of the column chooser; onOptionsItemSelected
        // checks isShowing before calling openDialog.
        dialog = new Dialog(this);
        headers = getIntent().getParcelableArrayListExtra("list");
        appDatabase = AppDatabase.getAppDatabase(this);
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        UserId = getIntent().getStringExtra("UserId");
        Stores currentStore = AppPref.getCurrentStore();
        String query = "";
        String StoreId = "";
        if (!currentStore.getStoreId().equals("0")) {
            StoreId = currentStore.StoreId;
        }
        String UserCon = "";
        // A store id or user id of "0" stands for all, so the matching condition and its bound
        // value are both left out.
        if (!UserId.equals("0")) {
            UserCon = " AND Document.UserId = ? ";
        }

        // This condition is spliced into the ON clause of the Document join, not the WHERE clause.
        // For DocumentType 3 it compares the destination store; for every other type it compares
        // the source store.
        String StoreCond = " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = ? ";
        if (currentStore.getStoreId().equals("0")) {
            StoreCond = "";
        }
        // bound values follow the order of their placeholders in the query
        List<Object> queryArgs = new ArrayList<>();
        if (!StoreCond.isEmpty()) {
            queryArgs.add(currentStore.StoreId);
        }
        if (!UserCon.isEmpty()) {
            queryArgs.add(UserId);
        }
        // The innermost SELECT sums quantity, sale value and purchase cost per item over sale
        // documents (DocumentType 2) whose local date lies in the range, including both end days.
        // The middle level takes profit as amount minus cost, and the outer level turns it into
        // percentages rounded to two places: amount 200 and cost 150 give profit 50, margin 25.0
        // and markup 33.33. SQLite returns NULL on division by zero, which ifnull turns into 0.
        // The two dates are inlined as numbers; only the store and user values are bound.
        query = "SELECT ItemName,totalQty,totalAmount," +
                "totalCost,Paid," +
                "profit,ifnull(UserName,'')UserName,ifnull(UserId,'')UserId," +
                "ifnull(round(((profit/totalAmount) * 100.0),2),0) margin," +
                "ifnull(round(((profit/totalCost) * 100.0),2),0) markup " +
                "FROM (\n" +
                "\tSELECT ItemName,(totalQty)totalQty,(totalAmount) totalAmount," +
                "totalCost,Paid,(totalAmount-totalCost)profit,ifnull(UserName,'')UserName,ifnull(UserId,'')UserId  FROM (\n" +
                "\t\tSELECT ItemId,ItemName,ifnull(ItemQty,0) totalQty, ifnull(totalAmount,0) totalAmount,ifnull(totalCost,0) totalCost,Name UserName,UserId, Paid\n" +
                "\t\tFROM (\n" +
                "\t\t\t\tSELECT ItemMaster.ItemId,ItemMaster.ItemName,Transactions.SalePrice,Transactions.PurchasePrice,ifnull(sum(ItemQuantity),0) as ItemQty,User.Name,Document.UserId," +
                "\n\t\t\t\tifnull(sum(case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0) paidPrice,sum(ifnull(ItemQuantity,0) *  SalePrice) totalAmount," +
                "sum(ifnull(ItemQuantity,0) *  PurchasePrice) totalCost," +
                "ifnull(ItemQuantity*sum(case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0) Paid" +
                "\n\t\t\t\tFROM ItemMaster" +
                "\n\t\t\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId " +
                "\n\t\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id \n" + StoreCond +
                "\t\t\t\tLEFT JOIN User on User.UserId= Document.UserId" +
                "\n\t\t\t\tLEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)" +
                "\n\t\t\t\twhere 1=1  and date(Document.DocumentDateTime/1000,'unixepoch','localtime')" +
                " BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime') and Document.DocumentType='2' \n" + UserCon +
                "\t\t\t\tgroup by ItemMaster.ItemId\n" +
                "\t\t)\t\n" +
                "\t)\n" +
                "\tgroup by ItemId\t\n" +
                "\torder by ItemName asc\n" +
                ")";

        // The argument array must match the placeholder count: none, one or two values, depending
        // on which filters were kept above.
        SupportSQLiteQuery supportSQLiteQuery = new SimpleSQLiteQuery(query, queryArgs.toArray());
        // Runs synchronously inside init, and the rows are appended to the list, so the list holds
        // exactly one query result only if init runs once.
        salesCustomerList.addAll(appDatabase.expensDao().getSalesByCustomer(supportSQLiteQuery));
        // The HTML table is built only when there are rows. With none, tableReady stays false, and
        // the no-data panel is shown instead.
        if (salesCustomerList.size() > 0) {
            new GenerateTables(SalesByCustomerReportActivity.this);
        }
        binding.nodata.nodata.setVisibility((salesCustomerList.size() > 0) ? View.GONE : View.VISIBLE);
        // Both ends are formatted with the same range pattern, for example "Period from <start> to
        // <end>".
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);

        // Looked up only for a real user id, so Username stays empty for "0" and for an empty or
        // missing id, and the PDF and Excel headers then leave out the user part.
        if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
            Username = appDatabase.userDao().getUserName(UserId);
    }

    //*************************************************************************************************//
    //                                              Settings                                           //
    //*************************************************************************************************//

    private void openDialog() {

        // A fresh binding is inflated on every opening, so the adapter and both button listeners
        // are rebuilt each time around the same shared headers list.
        columnBinding = DataBindingUtil
                .inflate(LayoutInflater.from(SalesByCustomerReportActivity.this), R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        setAdapter();
        // The snapshot is taken after the adapter is set but before any toggle, so Cancel can
        // restore every selected flag and isChange exactly as they were when the dialog opened.
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        final boolean changeBefore = isChange;

        columnBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int k = 0; k < selectedBefore.length; k++) {
                    headers.get(k).setSelected(selectedBefore[k]);
                }
                isChange = changeBefore;
                dialog.dismiss();
            }
        });
        columnBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // With no toggle, Save just closes the dialog. Toggling a column twice still
                // counts as a change and triggers a save and a rebuild.
                if (isChange) {
                    // Saves the selection before the rebuild, so the stored columns and the shown
                    // table match even if the rebuild is slow.
                    AppPref.setSalesByCustomer(headers);
                    if (salesCustomerList.size() > 0) {
                        // The rebuild runs in the background. Until it finishes, tableReady is
                        // false and generatePDF refuses with a loading message.
                        new GenerateTables(SalesByCustomerReportActivity.this);
                    }
                }
            }
        });
    }

    private void setAdapter() {
        // The adapter gets the shared headers list, so the flags that onItemOptionClick flips are
        // the ones it draws on the next notifyDataSetChanged.
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void onItemOptionClick(int pos) {
        // Only the in-memory flag changes here. Nothing is persisted or rebuilt until Save, and
        // Cancel can undo it from the snapshot.
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);
        }
        isChange = true;
        // Redraws the whole list because only the tapped position is known, and its checkbox state
        // has to reflect the flipped flag.
        adapter.notifyDataSetChanged();
    }

    //*************************************************************************************************//
    //                                              Pdf                                                //
    //*************************************************************************************************//

    public static String getFormattedDate(long milli, DateFormat dateFormat) {
        // A value of 0 is read as no date and gives an empty string instead of the epoch day.
        if (milli == 0)
            return "";
        else {
            String dateStr = dateFormat.format(new Date(milli));
            return dateStr;
        }
    }

    /**
     * Returns column LineNoIndex of row i as display text and, for numeric columns, adds the row's
     * value to both the grand and the group total. Each cell must therefore be requested exactly
     * once per build, or the totals count it twice. An index i at or past the list size returns
     * the raw grand total as plain double text, for example "12.5" with no currency or digit
     * formatting.
     */
    public String getValue(int LineNoIndex, int i) {
        if (i < salesCustomerList.size()) {
            if (LineNoIndex == 0) {
                return salesCustomerList.get(i).getItemName();
            } else if (LineNoIndex == 1) {
                // Quantity uses the quantity digit setting, while amounts below use the currency
                // formatter; both read their settings from AppPref on every call.
                totalQty = totalQty + salesCustomerList.get(i).getTotalQty();
                grpQtyTotal = grpQtyTotal + salesCustomerList.get(i).getTotalQty();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(i).getTotalQty());
            } else if (LineNoIndex == 2) {
                totalAmount = totalAmount + salesCustomerList.get(i).getTotalAmount();
                grpTotalAmount = grpTotalAmount + salesCustomerList.get(i).getTotalAmount();
                return AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(i).getTotalAmount());
            } else if (LineNoIndex == 3) {
                totalCost = totalCost + salesCustomerList.get(i).getTotalCost();
                grpTotalCost = grpTotalCost + salesCustomerList.get(i).getTotalCost();
                return AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(i).getTotalCost());
            } else if (LineNoIndex == 4) {
                totalPaid = totalPaid + salesCustomerList.get(i).getPaid();
                grpTotalPaid = grpTotalPaid + salesCustomerList.get(i).getPaid();
                return AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(i).getPaid());
            } else if (LineNoIndex == 5) {
                totalProfit = totalProfit + salesCustomerList.get(i).getProfit();
                grptotalProfit = grptotalProfit + salesCustomerList.get(i).getProfit();
                return AppConstants.getAmountWithCurrencyFormat(salesCustomerList.get(i).getProfit());
            } else if (LineNoIndex == 6) {
                // Columns 6 and 7 read markup and margin in that order. Both are shown with the
                // quantity digit setting, and the sums they feed are sums of percentages.
                avgMarkup = avgMarkup + salesCustomerList.get(i).getMarkup();
                grpAvgMarkup = grpAvgMarkup + salesCustomerList.get(i).getMarkup();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(i).getMarkup());
            } else if (LineNoIndex == 7) {
                avgMargin = avgMargin + salesCustomerList.get(i).getMargin();
                grpAvgMargin = grpAvgMargin + salesCustomerList.get(i).getMargin();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesCustomerList.get(i).getMargin());
            }
        } else {
            // This branch only reads the totals and never adds to them, so calling it does not
            // change later results.
            if (LineNoIndex == 0) {
                return "";
            } else if (LineNoIndex == 1) {
                return totalQty + "";
            } else if (LineNoIndex == 2) {
                return totalAmount + "";
            } else if (LineNoIndex == 3) {
                return totalCost + "";
            } else if (LineNoIndex == 4) {
                return totalPaid + "";
            } else if (LineNoIndex == 5) {
                return totalProfit + "";
            } else if (LineNoIndex == 6) {
                return avgMarkup + "";
            } else if (LineNoIndex == 7) {
                return avgMargin + "";
            }
        }
        // Indexes outside 0 to 7 return an empty string and leave every total unchanged.
        return "";
    }

    /**
     * Builds the thead, then groups consecutive rows by user id, with a bold name row before each
     * group and a Sub Total row after it, and ends with a tfoot of grand totals. Groups follow row
     * order, which is by item name, so a user whose rows are not next to each other gets more than
     * one group. Example: rows A and B for u1, then C for u2, give heading u1, A, B, subtotal A+B,
     * heading u2, C, subtotal C, and TOTAL A+B+C.
     */
    private void createTable(Context mContext) {

        // The template is read again on each build, and tableHtml must be empty on entry because
        // it is only appended to; GenerateTables clears both strings first.
        htmlData = convertToHtmlString(mContext, "index-temp.html");
        int salesListSize = salesCustomerList.size();
        String ID = "";
        String USERNAME = "";

        // The first row's user seeds ID, so the first row does not trigger a subtotal row of zeros
        // before any data.
        if (salesCustomerList.size() > 0) {
            ID = salesCustomerList.get(0).getUserId();
            USERNAME = salesCustomerList.get(0).getUserName();
        }
        tableHtml = tableHtml + "<thead>" + "<tr>";

        // Only selected columns get a header cell. Every later row writes one cell per selected
        // column as well, which keeps the columns aligned.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected()) {
                tableHtml = tableHtml + tableHeader(headers.get(i).getTitle());
            }
        }

        tableHtml = tableHtml + " </tr>" +
                "</thead>" +

                "<tbody>";

        tableHtml = tableHtml + "<tr>";
        grpQtyTotal = 0;
        // a rebuilt table starts its sums from zero again
        grpTotalPaid = 0;
        grpTotalAmount = 0;
        grpTotalCost = 0;
        grptotalProfit = 0;
        grpAvgMarkup = 0;
        grpAvgMargin = 0;
        totalQty = 0;
        totalPaid = 0;
        totalAmount = 0;
        totalCost = 0;
        totalProfit = 0;
        avgMarkup = 0;
        avgMargin = 0;
        // The name shows only if column 0 is selected. If it is hidden, the first heading row
        // holds only empty cells.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected() && i == 0) {
                tableHtml = tableHtml + "<td><b>" + htmlText(USERNAME) + "</b></td>";
            } else if (headers.get(i).isSelected()) {
                tableHtml = tableHtml + "<td></td>";
            } else
                tableHtml = tableHtml;
        }
        tableHtml = tableHtml + "</tr>";

        for (int i = 0; i < salesListSize; i++) {
            tableHtml = tableHtml + " <tr>";
            // A change of user id closes the previous group: its subtotal row is written from the
            // grp fields before they are zeroed, and then the new user's name row follows.
            if (!ID.equals(salesCustomerList.get(i).getUserId())) {
                ID = salesCustomerList.get(i).getUserId();
                String name = salesCustomerList.get(i).getUserName();
                tableHtml = tableHtml + "<tr>";

                for (int j = 0; j < headers.size(); j++) {
                    // Subtotal cells are filled only for selected columns whose isTotal flag is
                    // set. A selected column without that flag gets an empty cell, and column 0
                    // gets the Sub Total label.
                    if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 1) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 2) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 3) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalCost) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 4) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 5) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grptotalProfit) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 6) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMarkup) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 7) {
                        tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMargin) + "</td>";
                    } else if (headers.get(j).isSelected() && j == 0) {
                        tableHtml = tableHtml + "<td><b>Sub Total:</b></td>";
                    } else if (headers.get(j).isSelected()) {
                        tableHtml = tableHtml + "<td></td>";
                    }
                }
                tableHtml = tableHtml + "</tr>";
                tableHtml = tableHtml + "<tr>";
                // Zeroed after the subtotal row is written and before the new group's first
                // getValue call, so each group's subtotal covers only its own rows.
                grpAvgMarkup = 0;
                grpAvgMargin = 0;
                grptotalProfit = 0;
                grpTotalCost = 0;
                grpTotalAmount = 0;
                grpTotalPaid = 0;
                grpQtyTotal = 0;
                for (int k = 0; k < headers.size(); k++) {
                    if (headers.get(k).isSelected() && k == 0) {
                        // The new group's name is escaped like every other cell, so special
                        // characters in a user name show as text in the table.
                        tableHtml = tableHtml + "<td><b>" + htmlText(name) + "</b></td>";
                    } else if (headers.get(k).isSelected()) {
                        tableHtml = tableHtml + "<td></td>";
                    } else
                        tableHtml = tableHtml;
                }
                tableHtml = tableHtml + "</tr>";
            }
            // getValue is called for every column, so a hidden column still adds to the running
            // totals; only selected columns are written.
            for (int k = 0; k < headers.size(); k++) {
                String value = getValue(k, i);
                if (headers.get(k).isSelected())
                    tableHtml = tableHtml + tableValue(value, headers.get(k).isTotal());
            }
            tableHtml = tableHtml + "</tr>";
        }

        // The last group's subtotal is written after the loop, because no later change of user id
        // exists to trigger it inside the loop.
        if (salesCustomerList.size() > 0) {
            tableHtml = tableHtml + "<tr>";
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 1) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 2) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 3) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalCost) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 4) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 5) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grptotalProfit) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 6) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMarkup) + "</td>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 7) {
                    tableHtml = tableHtml + "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpAvgMargin) + "</td>";
                } else if (headers.get(i).isSelected() && i == 0) {
                    tableHtml = tableHtml + "<td><b>Sub Total:</b></td>";
                } else if (headers.get(i).isSelected()) {
                    tableHtml = tableHtml + "<td></td>";
                }
            }
            // The tfoot opens right after the last subtotal row, so the grand totals come after
            // all group rows.
            tableHtml = tableHtml + "</tr><tfoot>" +
                    "<tr>";


            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 1) {
                    // Grand quantity, amount, cost, paid and profit come from the total fields
                    // that getValue added to across all rows, hidden columns included.
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 2) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalAmount) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 3) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 4) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalPaid) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 5) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalProfit) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 6) {
                    // Footer markup and margin are worked out again from the totals instead of
                    // taken from the summed row percentages used in the subtotal rows. Profit 50
                    // over cost 150 gives 33.33 markup, and 50 over amount 200 gives 25 margin; a
                    // zero denominator prints 0.
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalCost == 0 ? 0 : (totalProfit / totalCost) * 100) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal && i == 7) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalAmount == 0 ? 0 : (totalProfit / totalAmount) * 100) + "</th>";
                } else if (headers.get(i).isSelected() && i == 0) {
                    tableHtml = tableHtml + "<th>TOTAL:</th>";
                } else if (headers.get(i).isSelected()) {
                    tableHtml = tableHtml + "<th></th>";
                }
            }
            tableHtml = tableHtml + "</tr>" +
                    "</tfoot>";
        }

        // String.replace swaps every #tableContent in the template. The #filter and #headerTitle
        // placeholders are left for generatePDF to fill.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        Log.e("htmlData", htmlData);

    }


    /**
     * Header titles are escaped the same way as cell values, so a title with angle brackets or
     * ampersands shows as text.
     */
    public String tableHeader(String hdr) {
        return "<th>" + htmlText(hdr) + "</th>";
    }

    /**
     * Columns flagged isTotal are right-aligned like their subtotal and footer cells; the rest are
     * centred.
     */
    public String tableValue(String hdr, boolean isTotal) {
        return "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">" + htmlText(hdr) + "</td>";
    }

    /**
     * String.valueOf turns a null argument into the text "null" instead of throwing; the result is
     * HTML-escaped so names and titles cannot change the table markup.
     */
    private String htmlText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Reads an asset as UTF-8 and appends its lines without their line breaks, so the page comes
     * back as one line. The literal replacements in generatePDF must match the template text as it
     * reads once line breaks are removed.
     */
    public String convertToHtmlString(Context context, String reportName) {

        StringBuilder returnString = new StringBuilder();
        BufferedReader input = null;
        InputStream fIn;
        try {
            fIn = context.getAssets().open(reportName);
        } catch (IOException e) {
            e.printStackTrace();
            fIn = null;
        }
        try {
            input = new BufferedReader(new InputStreamReader(fIn, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String line;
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

    //*************************************************************************************************//
    //                                              Export                                             //
    //*************************************************************************************************//

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the settings, Excel and PDF items handled in
        // onOptionsItemSelected.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The isShowing check stops a second tap from inflating a new dialog over the one already
        // open.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }
        if (id == R.id.menu_excel) {
            // An empty report returns early with a toast, before any file is touched or a workbook
            // is created.
            if (salesCustomerList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            AppConstants.deleteRootFolder(SalesByCustomerReportActivity.this);
            try {
                // The file name is built from the customer string resource; GenerateExcel then
                // creates the workbook under that name.
                String mFileName = AppConstants.getExcelFileName(getString(R.string.customer));
                GenerateExcel(mFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            generatePDF();
        }

        // The three branches do not return early, except the empty Excel case, so the result of
        // super is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints the built page as a PDF through an off-screen WebView; it needs at least one row and
     * a finished build.
     */
    public void generatePDF() {
        if (salesCustomerList.size() == 0) {
            AppConstants.showToast(getString(R.string.no_records_founds));
            return;
        }
        // Refuses while a build is running, because htmlData is being replaced on the io thread at
        // that time.
        if (!tableReady) {
            AppConstants.showToast("Report is still loading");
            return;
        }
        try {
            // A separate WebView keeps the print layout changes below away from the page already
            // shown on screen.
            WebView w = new WebView(SalesByCustomerReportActivity.this);
            // These replacements edit htmlData itself. After the first PDF the placeholders are
            // gone, so later calls reuse the filled text until a rebuild resets htmlData.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            // The filter line names the user only when one was chosen, matching the Excel period
            // row.
            if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
                htmlData = htmlData.replace("#filter", htmlText(strRangeDate + " - " + prefStores.getStoreName() + " - " + Username));
            else
                htmlData = htmlData.replace("#filter", htmlText(strRangeDate + " - " + prefStores.getStoreName()));
            // The title from the intent is escaped before it goes into the header placeholder.
            htmlData = htmlData.replace("#headerTitle", htmlText(title));
            WebSettings webSettings = w.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            w.setOnKeyListener(new backInWB());
            w.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Printing starts only after the page has finished loading. The current time
                    // in milliseconds is passed as the name argument, so each export gets a
                    // different value.
                    AppConstants.createWebPrintJobfile(SalesByCustomerReportActivity.this, view, binding.Frame, System.currentTimeMillis() + "", true);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

            });
            // The HTML is passed as a UTF-8 string with a file base URL, so no file has to be
            // written before printing.
            w.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/",
                    htmlData,
                    "text/html",
                    "UTF-8",
                    null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Back-key handler shared by the on-screen and the print WebView.
     */
    class backInWB implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down is handled. When the view has no history, false lets the activity
            // handle Back.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView wb = (WebView) v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (wb.canGoBack()) {
                            wb.goBack();
                            return true;
                        }
                }
            }
            return false;
        }
    }

    /**
     * initExcel runs on the main thread before the background fill, and closeExcel runs on the
     * main thread after it, so the workbook exists before any cell is added and is written only
     * after the last one. Exceptions in the fill are printed and the callable still returns, so
     * closeExcel also runs for a partly filled sheet.
     */
    private void GenerateExcel(String mFileName) {
        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(mFileName);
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
                .subscribe(isSave -> {
                    // The progress bar is hidden before writing, so it is gone while the chooser
                    // opens.
                    binding.progressBar.setVisibility(View.GONE);
                    closeExcel();
                }));
    }

    /**
     * Creates the file under AppConstants.getRootFile and builds every cell format. Each format
     * gets its own WritableFont instance, so changing one does not alter the others.
     */
    private void initExcel(String mFileName) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);
        file = new File(AppConstants.getRootFile(this), mFileName);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The export has one sheet at index 0, and excelSheet is taken back from the workbook by
        // that index.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        WritableFont times10pt = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned and shrink-to-fit, so long values are scaled down inside the cell instead
        // of wrapping.
        writableCellFormatRow = new WritableCellFormat(times10pt);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptr = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(times10ptr);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptg = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(times10ptg);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(times10ptHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptHeaderR = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(times10ptHeaderR);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptHeaderG = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(times10ptHeaderG);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(times10ptHeaderBlue);
        // Wrapping lets long text in these cells break onto more lines instead of spilling into
        // the next column.
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptIn = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(times10ptIn);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont times10ptOut = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(times10ptOut);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Bold and right-aligned; fillExcelData uses it for the TOTAL row's values.
        WritableFont times10ptb = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(times10ptb);
        try {
            writableCellFormatRightBold.setWrap(true);

            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Plain and right-aligned; fillExcelData uses it for each item row's numbers.
        WritableFont times10ptRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(times10ptRight);
        try {
            writableCellFormatRight.setWrap(true);

            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // Bold with wrapping; used for the title, period, store, column titles and the TOTAL
        // label.
        WritableFont times10b = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(times10b);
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
     * Row layout: title, then the period (plus the user name when one user was chosen), then the
     * store name, one blank row, the column titles, one row per item, and finally TOTAL. The TOTAL
     * values are summed from the rows in this loop; margin and markup are sums of the row
     * percentages.
     */
    private void fillExcelData() {
        // With three items, the title is row 0, the period row 1, the store row 2, row 3 stays
        // blank, column titles are row 4, items rows 5 to 7 and TOTAL row 8. Unlike the HTML
        // table, all eight columns are written whatever is selected, and rows are not grouped by
        // user.
        int row = 0;
        addLabel(excelSheet, 0, row, "Sale by Customer", writableCellFormatBold);
        row = row + 1;
        if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
            addLabel(excelSheet, 0, row, strRangeDate + " - " + Username, writableCellFormatBold);
        else
            addLabel(excelSheet, 0, row, strRangeDate, writableCellFormatBold);
        row = row + 1;
        addLabel(excelSheet, 0, row, prefStores.getStoreName(), writableCellFormatBold);
        row = row + 2;
        addLabel(excelSheet, 0, row, "Item Name", writableCellFormatBold);
        addLabel(excelSheet, 1, row, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 2, row, "Amount", writableCellFormatBold);
        addLabel(excelSheet, 3, row, "Cost", writableCellFormatBold);
        addLabel(excelSheet, 4, row, "Paid", writableCellFormatBold);
        addLabel(excelSheet, 5, row, "Profit", writableCellFormatBold);
        addLabel(excelSheet, 6, row, "Margin", writableCellFormatBold);
        addLabel(excelSheet, 7, row, "Markup %", writableCellFormatBold);

        // Local sums, kept apart from the HTML total fields, so an export neither reads nor
        // changes the totals of the built table.
        double sumQty = 0, sumAmount = 0, sumCost = 0, sumPaid = 0, sumProfit = 0, sumMargin = 0, sumMarkup = 0;
        for (int i = 0; i < salesCustomerList.size(); i++) {
            row++;
            SalesByCustomerReportModel model = salesCustomerList.get(i);
            sumQty += model.getTotalQty();
            sumAmount += model.getTotalAmount();
            sumCost += model.getTotalCost();
            sumPaid += model.getPaid();
            sumProfit += model.getProfit();
            sumMargin += model.getMargin();
            sumMarkup += model.getMarkup();
            // Every value is written as formatted text through addLabel, so the sheet holds
            // strings such as currency amounts, not numeric cells.
            addLabel(excelSheet, 0, row, model.getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getTotalQty()), writableCellFormatRight);
            addLabel(excelSheet, 2, row, AppConstants.getAmountWithCurrencyFormat(model.getTotalAmount()), writableCellFormatRight);
            addLabel(excelSheet, 3, row, AppConstants.getAmountWithCurrencyFormat(model.getTotalCost()), writableCellFormatRight);
            addLabel(excelSheet, 4, row, AppConstants.getAmountWithCurrencyFormat(model.getPaid()), writableCellFormatRight);
            addLabel(excelSheet, 5, row, AppConstants.getAmountWithCurrencyFormat(model.getProfit()), writableCellFormatRight);
            addLabel(excelSheet, 6, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getMargin()), writableCellFormatRight);
            addLabel(excelSheet, 7, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getMarkup()), writableCellFormatRight);
        }
        // TOTAL comes right after the last item row; with no rows it would be row 5, but
        // onOptionsItemSelected blocks an empty export.
        row = row + 1;
        addLabel(excelSheet, 0, row, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty), writableCellFormatRightBold);
        addLabel(excelSheet, 2, row, AppConstants.getAmountWithCurrencyFormat(sumAmount), writableCellFormatRightBold);
        addLabel(excelSheet, 3, row, AppConstants.getAmountWithCurrencyFormat(sumCost), writableCellFormatRightBold);
        addLabel(excelSheet, 4, row, AppConstants.getAmountWithCurrencyFormat(sumPaid), writableCellFormatRightBold);
        addLabel(excelSheet, 5, row, AppConstants.getAmountWithCurrencyFormat(sumProfit), writableCellFormatRightBold);
        addLabel(excelSheet, 6, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumMargin), writableCellFormatRightBold);
        addLabel(excelSheet, 7, row, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumMarkup), writableCellFormatRightBold);
        // Runs after every cell is written, because it scans the cells already in each column.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Turns on autosize for every column that has at least one non-empty cell, and leaves columns
     * with only empty cells as they are.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) {
                continue;
            }
            // This stays at -1 only when every cell in the column is empty. Any non-empty cell,
            // even one that trims to nothing, sets it to 0 or more.
            int longestColumn = -1;
            for (Cell cell : cells) {
                if (cell.getContents().length() > longestColumn) {
                    String cellValue = cell.getContents();
                    if (cellValue != null && !cellValue.isEmpty()) {
                        cellValue = cellValue.trim();
                        longestColumn = cellValue.length();
                    }
                }
            }
            if (longestColumn == -1) {
                continue;
            }
            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * Writes a numeric cell. If adding it throws WriteException, the trace is printed and the cell
     * is skipped.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double lable, WritableCellFormat format) {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, lable, format);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a text cell. If adding it throws WriteException, the trace is printed and the cell is
     * skipped, so the export goes on with a gap.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String lable, WritableCellFormat format) {
        Label label;
        label = new Label(column, row, lable, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on the format object itself, so every cell that shares this format,
     * earlier or later, gets the same border.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String lable, WritableCellFormat format, Border border, BorderLineStyle style) {
        try {
            format.setBorder(border, style);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label;
        label = new Label(column, row, lable, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the workbook, then opens it through a FileProvider URI with grant flags, so the
     * chosen viewer can read the file from app storage.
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
            Uri u = null;
            u = FileProvider.getUriForFile(
                    SalesByCustomerReportActivity.this,
                    "com.zalremex.stockinventory.provider",
                    file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(u, "application/vnd.ms-excel");
            // A failed write shows a snackbar instead of opening a chooser on an incomplete file;
            // the workbook is still closed below on both paths.
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                startActivity(Intent.createChooser(intent, "Open file"));
            }
            // Closed after the chooser is started. The data was already written above, so the
            // viewer reads a finished file.
            workbook.close();
            if (outputStream != null)
                outputStream.close();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inline style for subtotal and footer number cells: right-aligned and bold, unlike the plain
     * data cells from tableValue.
     */
    public String numberStyle() {
        return "style=\"text-align:right;font-weight:bold;\"";
    }

    @Override
    public void setViewListener() {

    }

    /**
     * A one-shot build: the constructor starts the background work, and the object has no other
     * role.
     */
    private class GenerateTables {
        private final SoftReference<SalesByCustomerReportActivity> activityReference;
        private final Context mContext;

        GenerateTables(SalesByCustomerReportActivity mContext) {
            this.mContext = mContext;
            // The soft reference is read once, just below. The local activity variable then keeps
            // a strong reference that both callbacks use.
            activityReference = new SoftReference<>(mContext);

            SalesByCustomerReportActivity activity = activityReference.get();
            // Nothing is built for a finishing activity, so tableReady keeps its current value.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            disposable.add(Observable.fromCallable(() -> {
                        // Builds run one at a time. Both strings are cleared before each build.
                        // createTable appends to tableHtml, and generatePDF fills placeholders in
                        // htmlData in place; without the reset, a rebuild after a column change
                        // would repeat the table.
                        synchronized (SalesByCustomerReportActivity.this) {
                            tableReady = false;
                            htmlData = "";
                            tableHtml = "";
                            createTable(mContext);
                            tableReady = true;
                        }
                        return false;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isSave -> {
                        // Checked again because the build takes time, and the activity may have
                        // started finishing while it ran.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        try {
                            // The settings and client are applied again on every build; they are
                            // the same each time, so a rebuild only swaps the loaded page.
                            WebSettings webSettings = binding.webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setAllowFileAccess(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setBuiltInZoomControls(true);
                            webSettings.setDisplayZoomControls(false);
                            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                            binding.webView.setOnKeyListener(new backInWB());
                            binding.webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    super.onPageFinished(view, url);
                                }

                                @Override
                                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                }

                            });
                            // Shows htmlData as it stands right after the build, before
                            // generatePDF's replacements, so the screen and the PDF can differ in
                            // font size, padding and filled placeholders.
                            binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/",
                                    htmlData,
                                    "text/html",
                                    "UTF-8",
                                    null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }));
        }
    }
}
