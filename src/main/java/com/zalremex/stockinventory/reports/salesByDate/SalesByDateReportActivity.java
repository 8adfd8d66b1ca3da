/*
 * Builds a day-by-day sales and expense report for the current store over the date range given in
 * the intent, shows it as an HTML table in a WebView, and can export it to an Excel sheet or hand
 * a resized copy of the page to AppConstants.createWebPrintJobfile. init runs one raw SQL query
 * through the expense DAO, adds an empty row for each day the query did not return, sorts the rows
 * by their yyyyMMdd int and starts a GenerateTables build. That build clears the shared totals and
 * HTML fields, runs createTable on an io thread, where getValue formats each cell and sums the
 * totals, and then loads the page on the main thread. The column dialog toggles Headers entries
 * and, on Save, stores them and rebuilds the table, while the Excel path always writes all ten
 * columns with its own local sums. generatePDF edits and prints the last built htmlData, so the
 * menu refuses a PDF while pendingTables is above zero.
 */
package com.zalremex.stockinventory.reports.salesByDate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import java.util.Calendar;
import java.util.Collections;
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
 * Implements OnItemOptionClickListener so the column dialog's ExportreportAdapter can report row
 * taps back through onItemOptionClick.
 */
public class SalesByDateReportActivity extends BaseActivity implements OnItemOptionClickListener {
    /**
     * Replaced on every openDialog call, so onItemOptionClick can only use it after the dialog has
     * been opened at least once.
     */
    ExportreportAdapter adapter;
    /**
     * Filled once in init and not changed afterwards; getValue and fillExcelData read it from io
     * threads.
     */
    ArrayList<SalesByDateReportModel> salesByDateList = new ArrayList<>();
    /**
     * title comes from the "title" intent extra and is also put into the PDF's #headerTitle;
     * strRangeDate is set at the end of init and used in the PDF filter line and Excel row 1.
     */
    String groupId = "0", title = "", strRangeDate = "";
    /**
     * Set by any toggle in the dialog; Save rebuilds the table only while it is true, and Cancel
     * puts back the value it had when the dialog opened.
     */
    boolean isChange = false;
    /**
     * Counts table builds started but not yet delivered. It is raised in the GenerateTables
     * constructor and lowered in its subscribe callback, both on the main thread.
     */
    int pendingTables = 0;
    private WritableCellFormat writableCellFormatHeader, writableCellFormatRow;
    private WritableSheet excelSheet;
    private WritableWorkbook workbook;
    Stores prefStores;
    private ProgressBar pgsBar;
    AppDatabase appDatabase;
    long startDate, endDate;
    Dialog dialog;
    DialogColumnChooseBinding columnBinding;
    /**
     * Column settings from the "list" intent extra. Position j in this list is the column index
     * getValue and the footer code understand, so the list order must follow that 0 to 9 layout.
     */
    List<Headers> headers;
    /**
     * Running totals that getValue adds to during createTable. Each GenerateTables build resets
     * them before the table is rebuilt.
     */
    double totalQty = 0, totalPaid = 0, totalAmount = 0, totalCost = 0, totalProfit = 0, avgMarkup = 0, avgMargin = 0, totalExpenses = 0, totalNetProfit = 0;
    private WritableCellFormat writableCellFormatHeaderRed, writableCellFormatHeaderGreen, writableCellFormatRowGreen,
            writableCellFormatRowRed, writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderOUT;

    /**
     * SimpleDateFormat is not thread-safe, so this one static instance needs outside locking if
     * several threads format with it at once.
     */
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    float textSize = 12;

    /**
     * htmlData holds the whole page after a build and is later edited by generatePDF; tableHtml
     * collects the table markup and is spliced into the template at #tableContent.
     */
    String htmlData = "", tableHtml = "";
    OutputStream outputStream;
    private WritableCellFormat  writableCellFormatRightBold, writableCellFormatRight, writableCellFormatBold;
    /**
     * Set by initExcel and read by closeExcel to build the content URI for the viewer.
     */
    File file;
    ActivityExpenseReportBinding binding;

    @Override
    public void setBinding() {
        // Must run before setToolbar and init, which both read views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    @Override
    public void setToolbar() {
        // getStringExtra gives null when the extra is absent. The same value labels the toolbar
        // and the PDF header.
        title = getIntent().getStringExtra("title");
        // Any failure in the action bar setup is printed, and the rest of the method still runs.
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
        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        // The store read here names the store on screen, in Excel row 2 and in the PDF filter
        // line.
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
        // finish runs only when MainActivity.BackPressedAd calls BackScreen on the listener, so
        // the activity stays open until then.
        MainActivity.BackPressedAd(SalesByDateReportActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    @Override
    public void init() {
        dialog = new Dialog(this);
        // Each Headers entry carries isSelected and isTotal flags; the table and footer read both
        // per column.
        headers = getIntent().getParcelableArrayListExtra("list");

        appDatabase = AppDatabase.getAppDatabase(this);
        // Both bounds default to 0 when the extras are missing. They are millisecond timestamps,
        // divided by 1000 inside the SQL.
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);

        Stores objStores = AppPref.getCurrentStore();
        // Store id "0" means no store filter. Any other id adds a Document.StoreId test to the
        // sales branch's where clause, after the date and document type tests.
        String StoreFilter = !objStores.getStoreId().equals("0") ? " AND Document.StoreId ='" + objStores.StoreId + "' " : "";

        /*Sales List*/
        String query = "SELECT month as date, sum(totalQty)totalQty, sum(totalAmount)totalAmount, sum(totalCost)totalCost, sum(Paid)Paid, sum(profit)profit, sum(margin)margin, sum(markup)markup, ifnull(sum(ExpenseAmount),0)ExpenseAmount, sum(netProfit)netProfit, intDate\n" +
                "FROM (\n" +
                "\tSELECT month,totalQty,totalAmount,totalCost,Paid,profit,ifnull(round(((profit/totalAmount) * 100.0),2),0) margin,ifnull(round(((profit/totalCost) * 100.0),2),0) markup,\n" +
                "\tifnull((ExpenseAmount),0)ExpenseAmount,(ifnull(profit,0) - ifnull(ExpenseAmount,0)) netProfit,intDate\n" +
                "\tFROM (\n" +
                "\t\tSELECT  month,(totalQty)totalQty,(totalAmount) totalAmount,totalCost,Paid,(totalAmount-totalCost)profit,ExpenseAmount,intDate\n" +
                "\t\tFROM (\n" +
                "\t\t\tSELECT DocMth month,ifnull(ItemQty,0) totalQty, totalAmount,totalCost,Paid,ExpenseAmount,intDate\n" +
                "\t\t\tFROM (\n" +
                "\t\t\t\t\tSELECT strftime('%d/%m/%Y',date(Document.DocumentDateTime/1000,'unixepoch','localtime')) DocMth,strftime('%Y%m%d',date(Document.DocumentDateTime/1000,'unixepoch','localtime')) intDate,ItemMaster.ItemName,Transactions.SalePrice,Transactions.PurchasePrice,sum(ifnull(ItemQuantity,0)) as ItemQty,\n" +
                "\t\t\t\t\tsum(ifnull(ItemQuantity,0) *  SalePrice) totalAmount,sum(ifnull(ItemQuantity,0) *  PurchasePrice) totalCost,sum(ifnull(ItemQuantity*ifnull((case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0),0)) Paid,0 ExpenseAmount\n" +
                "\t\t\t\t\tFROM ItemMaster\n" +
                "\t\t\t\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                "\t\t\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id "+(!objStores.getStoreId().equals("0") ? " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + objStores.StoreId + "' " : "") +
                "\t\t\t\t\twhere 1=1  and date(Document.DocumentDateTime/1000,'unixepoch','localtime') BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime') and Document.DocumentType='2' \n" + StoreFilter +
                "\t\t\t\t\tgroup by date(Document.DocumentDateTime/1000,'unixepoch','localtime')\n" +
                "\t\t\t)\t\n" +
                "\t\t)\n" +
                "\t\tgroup by month\t\n" +
                "\t\torder by month asc\n" +
                "\t)\n" +
                "UNION ALL\n" +
                "\tSELECT strftime('%d/%m/%Y',date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime')) month, 0 totalQty, 0 totalAmount, 0 totalCost,0 Paid, 0 profit,0 margin,0 markup,sum(ExpenseAmount)ExpenseAmount,(0 - sum(ExpenseAmount)) netProfit,\n" +
                "\tstrftime('%Y%m%d',date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime')) intDate\n" +
                "\tFROM Expenses\n" +
                "\twhere date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime') BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime')\n" +
                (objStores.getStoreId().equals("0") ? "" : "\tAND Expenses.StoreId = ?\n") +
                "\tGROUP BY date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime')\n" +
                ")\n" +
                "group by month \n" +
                "order by intDate asc";

        // The query gives one row per local calendar day. Sales documents (DocumentType '2') are
        // summed per day line by line (quantity x that line's price), and expenses are summed per
        // day in a separate branch. UNION ALL and the outer group by on the dd/MM/yyyy string sum
        // both into one row for a day that has sales and expenses, so its net profit is the day's
        // profit less the day's expenses. Millisecond timestamps are divided by 1000 for SQLite's
        // 'unixepoch', and 'localtime' puts the day boundary in the device time zone. Margin is profit/amount*100
        // and markup is profit/cost*100, both rounded to 2 places. SQLite yields NULL on division
        // by zero, and ifnull turns that into 0. Example: amount 250 and cost 200 give profit 50,
        // margin 20.00 and markup 25.00.
        salesByDateList.addAll(appDatabase.expensDao().getSalesByDate(new SimpleSQLiteQuery(query, objStores.getStoreId().equals("0") ? new Object[0] : new Object[]{objStores.getStoreId()})));

        SalesByDateReportModel model = new SalesByDateReportModel();
        // The loop below walks from startDate to endDate in one-day steps. Calendar.add keeps the
        // time of day, so each step lands on the same clock time of the next day.
        Calendar cal = Calendar.getInstance();
        Calendar calEnd = Calendar.getInstance();
        cal.setTimeInMillis(startDate);
        calEnd.setTimeInMillis(endDate);
        // Adds one model per day from startDate up to endDate. Days with no sales or expenses
        // still get a row. The contains check relies on SalesByDateReportModel.equals to skip
        // days the query already returned.
        while (cal.getTimeInMillis() <= calEnd.getTimeInMillis()) {
            model = new SalesByDateReportModel();
            // intDate is the yyyyMMdd digits parsed as an int, the same pattern as the query's
            // strftime('%Y%m%d'), so a later day is always a larger number and sorting by it is
            // date order.
            model.setIntDate(Integer.parseInt(AppConstants.getFormattedDate(cal.getTimeInMillis(), new SimpleDateFormat("yyyyMMdd"))));
            model.setDate(AppConstants.getFormattedDate(cal.getTimeInMillis(), new SimpleDateFormat("dd/MM/yyyy")));
            if (!salesByDateList.contains(model))
                salesByDateList.add(model);
            cal.add(Calendar.DATE, 1);
        }

        // Sorting is needed because the days added by the loop are appended after the query rows.
        // The instanceof test holds for every non-null element, so in practice only the intDate
        // comparison decides the order.
        Collections.sort(salesByDateList, (item1, item2) -> {
            if (item1 instanceof SalesByDateReportModel && item2 instanceof SalesByDateReportModel) {
                return Integer.compare(item1.getIntDate(), item2.getIntDate());
            }
            return 0;
        });

        // Without rows no build starts, and the WebView keeps whatever it had, which is empty on
        // first load.
        if (salesByDateList.size() > 0)
            new GenerateTables(this);

        // When startDate is at or before endDate the loop adds at least one day, so the no-data
        // view shows only for a reversed range that the query also leaves empty.
        binding.nodata.nodata.setVisibility(salesByDateList.size() > 0 ? View.GONE : View.VISIBLE);
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);
    }

    private void openDialog() {
        // A new binding is inflated on every open, so listeners and the adapter are set up again
        // each time.
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        setAdapter();
        // Snapshot of each column's flag and of isChange taken at open, so Cancel can undo every
        // toggle made in this session.
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        final boolean changeBefore = isChange;
        columnBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int k = 0; k < selectedBefore.length; k++) {
                    headers.get(k).setSelected(selectedBefore[k]);
                }
                // Restoring isChange keeps a cancelled session from making a later Save rebuild
                // the table.
                isChange = changeBefore;
                dialog.dismiss();
            }
        });
        columnBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChange stays true after a save, so a later Save rebuilds and stores the
                // columns again even with no new toggle.
                dialog.dismiss();
                if (isChange) {
                    // The chosen columns are stored through AppPref before the rebuild. The Excel
                    // export does not read them.
                    AppPref.setSalesByDate(headers);
                    if (salesByDateList.size() > 0)
                        new GenerateTables(SalesByDateReportActivity.this);
                }


            }
        });
    }

    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        // The activity is passed as the OnItemOptionClickListener, so row taps come back to
        // onItemOptionClick with a position into headers.
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void onItemOptionClick(int pos) {
        // pos indexes the same headers list the adapter shows, so flipping isSelected here changes
        // the column set the next build uses.
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);

        }
        isChange = true;
        // The whole list is redrawn rather than the single row at pos.
        adapter.notifyDataSetChanged();
    }

    /**
     * A value of 0 is treated as no date and gives an empty string; any other value is formatted
     * with the given pattern in the default time zone.
     */
    public static String getFormattedDate(long date, DateFormat dateFormat) {
        String ret = "";
        if (date == 0) {
            return ret;
        }
        ret = dateFormat.format(new Date(date));
        return ret;
    }

    /**
     * Returns the display text for header position j of a row and, as a side effect, adds that
     * row's value to the matching running total. createTable asks for every column, shown or
     * hidden, so every total is filled, and reading the same cell twice counts it twice. For a
     * row at or past the list size it returns the raw total through string concatenation, without
     * formatting. Positions: 0 date, 1 qty, 2 amount, 3 cost, 4 paid, 5
     * profit, 6 markup, 7 margin, 8 expenses, 9 net profit.
     */
    public String getValue(int j, int row) {
        if (row < salesByDateList.size()) {
            if (j == 0) {
                return salesByDateList.get(row).getDate() + "";
            } else if (j == 1) {
                totalQty += salesByDateList.get(row).getTotalQty();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByDateList.get(row).getTotalQty());
            } else if (j == 2) {
                totalAmount += salesByDateList.get(row).getTotalAmount();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getTotalAmount());
            } else if (j == 3) {
                totalCost += salesByDateList.get(row).getTotalCost();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getTotalCost());
            } else if (j == 4) {
                totalPaid += salesByDateList.get(row).getPaid();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getPaid());
            } else if (j == 5) {
                totalProfit += salesByDateList.get(row).getProfit();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getProfit());
            } else if (j == 6) {
                // avgMarkup and avgMargin add up the daily percentages. Nothing divides them by
                // the day count. Neither the HTML footer nor the Excel total row uses them.
                avgMarkup += salesByDateList.get(row).getMarkup();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByDateList.get(row).getMarkup());
            } else if (j == 7) {
                avgMargin += salesByDateList.get(row).getMargin();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByDateList.get(row).getMargin());
            } else if (j == 8) {
                totalExpenses += salesByDateList.get(row).getExpenseAmount();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getExpenseAmount());
            } else if (j == 9) {
                totalNetProfit += salesByDateList.get(row).getNetProfit();
                return AppConstants.getAmountWithCurrencyFormat(salesByDateList.get(row).getNetProfit());
            }
            return "";
        } else {
            if (j == 0) {
                return "";
            } else if (j == 1) {
                // Totals in this branch come from double concatenation, so a quantity total of 12
                // returns "12.0".
                return totalQty + "";
            } else if (j == 2) {
                return totalAmount + "";
            } else if (j == 3) {
                return totalCost + "";
            } else if (j == 4) {
                return totalPaid + "";
            } else if (j == 5) {
                return totalProfit + "";
            } else if (j == 6) {
                return avgMarkup + "";
            } else if (j == 7) {
                return avgMargin + "";
            } else if (j == 8) {
                return totalExpenses + "";
            } else if (j == 9) {
                return totalNetProfit + "";
            }
            return "";
        }
    }

    private void createTable(Context mContext) {

        // The template comes from the assets folder with its lines joined, and the table is later
        // spliced into it at #tableContent.
        htmlData = convertToHtmlString(mContext, "index-temp.html");

        int totalRow = salesByDateList.size();
        // tableHtml is only appended to here, so it must be empty when createTable starts;
        // GenerateTables clears it first.
        tableHtml += "<thead><tr>";

        // Only selected columns get a header cell, in headers order, so the header, body and
        // footer rows stay aligned.
        for (int j = 0; j < headers.size(); j++) {
            if (headers.get(j).isSelected()) {
                tableHtml += tableHeader(headers.get(j).getTitle());
            }

        }
        tableHtml += " </tr></thead><tbody>";

        for (int row = 0; row < totalRow; row++) {
            tableHtml += " <tr>";
            for (int j = 0; j < headers.size(); j++) {
                // getValue is called before the isSelected test so hidden columns still add to the
                // totals the footer uses.
                String value = getValue(j, row);
                if (headers.get(j).isSelected()) {
                    // Columns flagged isTotal are right-aligned and the rest are centred.
                    tableHtml += tableValue(value, headers.get(j).isTotal());
                }
            }
            tableHtml += "</tr>";
        }

        // The footer is skipped for an empty list. For each selected column exactly one cell is
        // written: a total when isTotal is set and j is 1 to 9, "TOTAL:" for column 0, and an
        // empty cell otherwise.
        if (salesByDateList.size() > 0) {
            tableHtml += "<tfoot><tr>";
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 1) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 2) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalAmount) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 3) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 4) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalPaid) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 5) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalProfit) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 6) {
                    // Footer markup is recomputed from the totals instead of taken from avgMarkup:
                    // profit 50 over cost 200 gives 25. A totalCost of 0 shows 0, as the query
                    // does for a single day.
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalCost == 0 ? 0 : (totalProfit / totalCost) * 100) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 7) {
                    // Footer margin is computed the same way: profit 50 over amount 250 gives 20.
                    // A totalAmount of 0 shows 0.
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalAmount == 0 ? 0 : (totalProfit / totalAmount) * 100) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 8) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalExpenses) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal() && j == 9) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalNetProfit) + "</th>";
                } else if (headers.get(j).isSelected() && j == 0) {
                    // Column 0 gets the label even when its isTotal flag is set, because the
                    // numeric branches test j from 1 up.
                    tableHtml += "<th>" + "TOTAL:" + "</th>";
                } else if (headers.get(j).isSelected()) {
                    // The empty cell keeps later totals under their own headers when a selected
                    // column has no total.
                    tableHtml += "<th></th>";
                }
            }
            tableHtml += "</tr></tfoot>";
        }

        // String.replace swaps every #tableContent in the template. If the marker is absent, the
        // page comes back without the table.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        Log.e("htmlData", htmlData);
    }

    public String tableHeader(String value) {
        // The title is put between the tags as it is, with no HTML escaping.
        return "<th>" + value + "</th>";
    }

    public String tableValue(String value, boolean isTotal) {
        // The value is also inserted as it is, with no HTML escaping.
        return "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">" + value + "</td>";
    }

    public String convertToHtmlString(Context mContext, String fileName) {
        // Reads an asset file into one string. Each error is printed and reading goes on with what
        // was read so far.
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = mContext.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String str;

        try {
            // readLine drops line breaks and nothing adds them back, so the template "a" newline
            // "b" becomes "ab". The replace targets in generatePDF match against this joined text.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_setting menu supplies the settings, Excel and PDF items handled below.
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The dialog is opened only when not already showing, so a second tap does not stack a new
        // layout on it.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }

        if (id == R.id.menu_excel) {
            if (salesByDateList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                // Returning false leaves the menu tap unhandled after the toast.
                return false;
            }

            // AppConstants.deleteRootFolder runs before the new workbook is created under
            // AppConstants.getRootFile.
            AppConstants.deleteRootFolder(this);

            try {
                // The file name comes from AppConstants.getExcelFileName with the report's string
                // resource; any exception from the export start is printed and the menu call still
                // returns.
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.salebyDate)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            if (salesByDateList.size() == 0) {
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

    private void GenerateExcel(String strFileName) {
        // The progress bar shows until the subscribe callback hides it after the background write.
        binding.progressBar.setVisibility(View.VISIBLE);

        /*Excel initialisation*/
        initExcel(strFileName);
        // initExcel runs on the main thread, fillExcelData on the io scheduler, and closeExcel
        // back on the main thread because it starts an activity.
        disposable.add(Observable
                .fromCallable(() -> {
                    try {
                        // The daily rows and the total row are both read straight from the list.
                        fillExcelData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The returned value is only a signal; the callback ignores it. Exceptions
                    // from fillExcelData are caught above, so the callback still runs and hides
                    // the progress bar.
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    binding.progressBar.setVisibility(View.GONE);
                    closeExcel();
                }));
    }

    private void initExcel(String strFileName) {
        // Locale.US fixes the workbook locale regardless of the device setting.
        WorkbookSettings ws = new WorkbookSettings();
        ws.setLocale(Locale.US);

        // The workbook is written to this File, which closeExcel later shares through
        // FileProvider.
        file = new File(AppConstants.getRootFile(this), strFileName);
        try {

            workbook = Workbook.createWorkbook(file, ws);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The report uses a single sheet at index 0, and excelSheet keeps that sheet for the fill
        // step.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        /*Row Data Format*/
        WritableFont rowFont = new WritableFont(WritableFont.TIMES, 10);
        // Right-aligned, shrink-to-fit format for plain row values.
        writableCellFormatRow = new WritableCellFormat(rowFont);

        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Row Red Format*/
        WritableFont rowRedFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // The Red and Green row and header formats use black text despite their names; only the
        // Blue, IN and OUT header formats set a coloured font.
        writableCellFormatRowRed = new WritableCellFormat(rowRedFont);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Row Green Format*/
        WritableFont rowGreenFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(rowGreenFont);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header Data Format*/
        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(headerFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header Red Format*/
        WritableFont headerRedFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(headerRedFont);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header Green Format*/
        WritableFont headerGreenFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(headerGreenFont);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header Blue Format*/
        WritableFont headerBlueFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        // Bold blue text with wrapping.
        writableCellFormatHeaderBlue = new WritableCellFormat(headerBlueFont);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header IN Format*/
        WritableFont headerINFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        // Bold green text with wrapping.
        writableCellFormatHeaderIN = new WritableCellFormat(headerINFont);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Header OUT Format*/
        WritableFont headerOUTFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        // Bold red text with wrapping.
        writableCellFormatHeaderOUT = new WritableCellFormat(headerOUTFont);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arialBoldFontRightBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Bold, right-aligned and wrapping; fillExcelData uses it for the total row's numbers.
        writableCellFormatRightBold = new WritableCellFormat(arialBoldFontRightBold);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);

        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arialBoldFontRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Plain, right-aligned and wrapping; fillExcelData uses it for each day's numbers.
        writableCellFormatRight = new WritableCellFormat(arialBoldFontRight);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);

        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont arialBoldFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Bold with wrapping; fillExcelData uses it for the titles, column headers and the TOTAL
        // label.
        writableCellFormatBold = new WritableCellFormat(arialBoldFont);
        try {
            writableCellFormatBold.setWrap(true);

        } catch (WriteException e) {
            e.printStackTrace();
        }

        /*Cell Formats*/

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

    private void fillExcelData() {
        // Rows 0 to 2 hold the report name, date range and store name, row 3 stays blank, row 4
        // holds the headers and days start at row 5. All ten columns are written whatever the
        // dialog selection is.
        addLabel(excelSheet, 0, 0, "Date Wise Sales Report", writableCellFormatBold);
        addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
        addLabel(excelSheet, 0, 2, prefStores.getStoreName(), writableCellFormatBold);
        addLabel(excelSheet, 0, 4, "Date", writableCellFormatBold);
        addLabel(excelSheet, 1, 4, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 2, 4, "Amount", writableCellFormatBold);
        addLabel(excelSheet, 3, 4, "Cost", writableCellFormatBold);
        addLabel(excelSheet, 4, 4, "Paid", writableCellFormatBold);
        addLabel(excelSheet, 5, 4, "Profit", writableCellFormatBold);
        // Excel puts margin in column 6 and markup in column 7, the reverse of header positions 6
        // and 7 in getValue.
        addLabel(excelSheet, 6, 4, "Margin", writableCellFormatBold);
        addLabel(excelSheet, 7, 4, "Markup %", writableCellFormatBold);
        addLabel(excelSheet, 8, 4, "Expenses", writableCellFormatBold);
        addLabel(excelSheet, 9, 4, "Net Profit", writableCellFormatBold);


        // i starts on the header row and is raised before each write, so with three days the data
        // fill rows 5 to 7 and the total lands on row 8.
        int i = 4;
        // These local sums are separate from the total fields, so a table build running at the
        // same time does not change the Excel totals.
        double sumQty = 0, sumAmount = 0, sumCost = 0, sumPaid = 0, sumProfit = 0, sumExpenses = 0, sumNetProfit = 0;

        /*Row Data*/
        for (int row = 0; row < salesByDateList.size(); row++) {
            i = i + 1;
            SalesByDateReportModel expenseModel = salesByDateList.get(row);
            sumQty += expenseModel.getTotalQty();
            sumAmount += expenseModel.getTotalAmount();
            sumCost += expenseModel.getTotalCost();
            sumPaid += expenseModel.getPaid();
            sumProfit += expenseModel.getProfit();
            sumExpenses += expenseModel.getExpenseAmount();
            sumNetProfit += expenseModel.getNetProfit();

            // The date goes in with the wrapping row format, and the other values go in
            // right-aligned.
            addLabel(excelSheet, 0, i, expenseModel.getDate() , writableCellFormatRowGreen);
            addLabel(excelSheet, 1, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), expenseModel.getTotalQty()) , writableCellFormatRight);
            addLabel(excelSheet, 2, i, AppConstants.getAmountWithCurrencyFormat(expenseModel.getTotalAmount()) , writableCellFormatRight);
            addLabel(excelSheet, 3, i, AppConstants.getAmountWithCurrencyFormat(expenseModel.getTotalCost()) , writableCellFormatRight);
            addLabel(excelSheet, 4, i, AppConstants.getAmountWithCurrencyFormat( expenseModel.getPaid()) , writableCellFormatRight);
            addLabel(excelSheet, 5, i, AppConstants.getAmountWithCurrencyFormat(expenseModel.getProfit()) , writableCellFormatRight);
            addLabel(excelSheet, 6, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), expenseModel.getMargin()), writableCellFormatRight);
            addLabel(excelSheet, 7, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), expenseModel.getMarkup()), writableCellFormatRight);
            addLabel(excelSheet, 8, i, AppConstants.getAmountWithCurrencyFormat(expenseModel.getExpenseAmount()) , writableCellFormatRight);
            addLabel(excelSheet, 9, i, AppConstants.getAmountWithCurrencyFormat(expenseModel.getNetProfit()) , writableCellFormatRight);
        }

        i = i + 1;

        addLabel(excelSheet, 0, i, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty), writableCellFormatRightBold);
        addLabel(excelSheet, 2, i, AppConstants.getAmountWithCurrencyFormat(sumAmount), writableCellFormatRightBold);
        addLabel(excelSheet, 3, i, AppConstants.getAmountWithCurrencyFormat(sumCost), writableCellFormatRightBold);
        addLabel(excelSheet, 4, i, AppConstants.getAmountWithCurrencyFormat(sumPaid), writableCellFormatRightBold);
        addLabel(excelSheet, 5, i, AppConstants.getAmountWithCurrencyFormat(sumProfit), writableCellFormatRightBold);
        // Total margin is recomputed from the sums: profit 50 over amount 250 gives 20. An amount
        // of 0 shows 0.
        addLabel(excelSheet, 6, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumAmount == 0 ? 0 : (sumProfit / sumAmount) * 100), writableCellFormatRightBold);
        // Total markup divides the same profit by cost: 50 over 200 gives 25. A cost of 0 shows 0.
        addLabel(excelSheet, 7, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumCost == 0 ? 0 : (sumProfit / sumCost) * 100)  , writableCellFormatRightBold);
        addLabel(excelSheet, 8, i, AppConstants.getAmountWithCurrencyFormat(sumExpenses) , writableCellFormatRightBold);
        addLabel(excelSheet, 9, i, AppConstants.getAmountWithCurrencyFormat(sumNetProfit) , writableCellFormatRightBold);
        // Column widths are set once all rows are in, so autosize sees the longest values.
        sheetAutoFitColumns(excelSheet);
    }

    private void sheetAutoFitColumns(WritableSheet sheet) {
        WritableSheet copy = sheet;
        // getColumns counts columns up to the last one used. A column gets autosize when it has at
        // least one non-empty cell; longestStrLen only serves to detect that.
        for (int i = 0; i < copy.getColumns(); i++) {
            Cell[] cells = copy.getColumn(i);
            if (cells.length == 0) {
                continue;
            }
            int longestStrLen = -1;
            for (Cell cell : cells) {
                // An empty cell is skipped, so a column holding only empty strings keeps -1 and is
                // left as it is.
                if (cell.getContents().length() > longestStrLen) {
                    String str = cell.getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }
            if (longestStrLen == -1)
                continue;
            CellView cv = copy.getColumnView(i);
            cv.setAutosize(true);
            copy.setColumnView(i, cv);
        }
    }


    private void addNumber(WritableSheet sheet, int column, int row,
                           double integer, WritableCellFormat format) {
        jxl.write.Number number;
        number = new jxl.write.Number(column, row, integer, format);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a text cell with the given format. A WriteException is printed and the cell is left
     * out.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat f) {

        Label label;
        label = new Label(column, row, s, f);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat f, Border border, BorderLineStyle lineStyle) {
        try {
            // The border is set on the passed format object itself rather than on a copy, and the
            // label is added even when setting the border fails.
            f.setBorder(border, lineStyle);
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        Label label;
        label = new Label(column, row, s, f);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void closeExcel() {
        // The chooser opens only when write succeeds; a failed write shows the failure snackbar
        // instead.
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
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths.
                Uri uri = FileProvider.getUriForFile(this,
                        "com.zalremex.stockinventory.provider",
                        file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The flags let the app picked in the chooser open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The vnd.ms-excel MIME type lets the chooser offer apps that open spreadsheet
                // files.
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                startActivity(Intent.createChooser(intent, "Open file"));
            }

            // The workbook is closed after either outcome, and the stream only when it is set.
            workbook.close();
            if (outputStream != null)
                outputStream.close();
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
    }


    public void generatePDF() {
        try {
            // A new off-screen WebView is used, so the table on screen is not reloaded for
            // printing.
            WebView webView = new WebView(this);

            // These replacements change htmlData itself. Later PDFs start from the edited text
            // until a rebuild loads the template again, and a target that is absent leaves the
            // string as it is.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            // The range and store name replace every #filter, and the title replaces #headerTitle.
            htmlData = htmlData.replace("#filter", strRangeDate + " - " + prefStores.getStoreName());
            htmlData = htmlData.replace("#headerTitle", title);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            // Back keys go to backInWB, which moves back through this WebView's history when it
            // has any.
            webView.setOnKeyListener(new backInWB());

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String pageTitle) {
                    super.onPageFinished(view, pageTitle);
                    // Printing starts only after the page has loaded, with the current time in
                    // milliseconds passed as a string.
                    AppConstants.createWebPrintJobfile(SalesByDateReportActivity.this, view, binding.Frame, "" + System.currentTimeMillis(), true);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
            // The page is loaded from the string with a file base URL, against which relative
            // references in the page resolve.
            webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a BACK key down on a WebView that can go back; all other keys return
     * false and fall through.
     */
    class backInWB implements View.OnKeyListener {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    }

    /**
     * All the work happens in the constructor; creating an instance starts a build, and the object
     * is not kept.
     */
    private class GenerateTables {
        private final Context mContext;
        /**
         * Held softly, and checked for null and isFinishing both before the build and when its
         * result arrives.
         */
        private final SoftReference<SalesByDateReportActivity> activityReference;

        GenerateTables(SalesByDateReportActivity context) {
            this.mContext = context;
            activityReference = new SoftReference<>(context);

            SalesByDateReportActivity activity = activityReference.get();

            // A finishing activity starts no build, so pendingTables is not raised.
            if (activity != null && !activity.isFinishing()) {
                pendingTables++;
                // createTable runs on the io scheduler. The WebView is touched only in subscribe,
                // on the main thread. Builds run one at a time.
                disposable.add(Observable.fromCallable(() -> {
                    synchronized (SalesByDateReportActivity.this) {
                        tableHtml = "";
                        htmlData = "";
                        // totals are summed again while the table is rebuilt
                        totalQty = totalPaid = totalAmount = totalCost = totalProfit = 0;
                        avgMarkup = avgMargin = totalExpenses = totalNetProfit = 0;
                        createTable(mContext);
                        // The string returned is a snapshot taken under the lock, so the callback
                        // loads its own copy even if a later build clears the fields.
                        return htmlData;
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(html -> {
                            // Lowered before the activity check, so the counter goes down even
                            // when the result is discarded.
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
                                    binding.webView.setOnKeyListener(new backInWB());
                                    binding.webView.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView view, String pageTitle) {
                                            super.onPageFinished(view, pageTitle);
                                        }

                                        @Override
                                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                        }
                                    });
                                    // The page is loaded from the string with a file base URL, the
                                    // same as the PDF path uses.
                                    binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", html, "text/html", "UTF-8", null);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }));
            }
        }
    }

    public String numberStyle() {
        // Used for footer totals: right-aligned and bold, matching the right-aligned body values
        // above them.
        return "style=\"text-align:right;font-weight:bold;\"";
    }
}
