/*
 * Shows a month-by-month sales report for the current store and date range, and exports it as a
 * spreadsheet or a printed PDF. init runs one SQL query through the DAO, pads the result to the
 * twelve months, sorts it and starts GenerateTables. GenerateTables calls createTable on an io
 * thread to turn the rows into an HTML table inside an asset template, then loads that page into
 * the WebView on the main thread. The column chooser dialog toggles the selected flags in headers
 * and, on Save, stores them and rebuilds the table. The Excel export builds a jxl workbook from
 * the same list, while the PDF export prints the last built htmlData, so it is held back while
 * pendingTables is above zero.
 */
package com.zalremex.stockinventory.reports.salesByMonth;

import android.annotation.SuppressLint;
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

public class SalesByMonthReportActivity extends BaseActivity implements OnItemOptionClickListener {
  /**
   * Day/month/four-digit-year pattern in the device's default locale, fixed when the class loads;
   * it can be passed to getFormattedDate.
   */
  public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
  Dialog dialog;
  ActivityExpenseReportBinding binding;
  DialogColumnChooseBinding columnBinding;
  /**
   * Filled once in init from the query and then padded with empty month models. Every table build,
   * Excel export and size check reads this list.
   */
  ArrayList<SalesByMonthReportModel> salesByMonthList = new ArrayList<>();
  AppDatabase appDatabase;
  File file;
  OutputStream outputStream;
  Stores prefStores;
  private WritableWorkbook workbook;
  private WritableSheet excelSheet;
  /**
   * groupId keeps its "0" start value in this class. title comes from the intent and strRangeDate
   * is built at the end of init. Both are reused by the on-screen header, the spreadsheet and the
   * PDF.
   */
  String groupId = "0", title = "", strRangeDate = "";
  /**
   * Epoch milliseconds from the intent, defaulting to 0. They are spliced into the SQL as numbers
   * and divided by 1000 there, so SQLite reads them as unix seconds.
   */
  long startDate, endDate;
  /**
   * Set by any toggle in the column dialog and put back by Cancel. Save writes and rebuilds only
   * when it is true, and nothing clears it after a Save, so a later Save with no new toggle still
   * writes and rebuilds.
   */
  boolean isChange = false;
  /**
   * Number of table builds started but not yet delivered. GenerateTables raises it before
   * subscribing and lowers it in the main-thread callback, so both changes happen on the main
   * thread.
   */
  int pendingTables = 0;
  /**
   * Running totals filled by getValue as each cell is read, shown or hidden. avgMarkup and
   * avgMargin hold the sum of the monthly percentages, not a mean.
   */
  double totalQty = 0, totalPaid = 0, totalAmount = 0, totalCost = 0, totalProfit = 0, avgMarkup = 0, avgMargin = 0, totalExpenses = 0, totalNetProfit = 0;
  /**
   * Cell formats for the spreadsheet, created again by initExcel on every export and read by
   * fillExcelData.
   */
  private WritableCellFormat writableCellFormatRow, writableCellFormatHeader, writableCellFormatHeaderGreen, writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderOUT, writableCellFormatHeaderRed, writableCellFormatRowRed, writableCellFormatRowGreen, writableCellFormatRight;
  private WritableCellFormat writableCellFormatBold, writableCellFormatRightBold;
  private ProgressBar pgsBar;
  List<Headers> headers;
  ExportreportAdapter adapter;
  float textSize = 12;
  /**
   * Holds the full page: the asset template with the built table put in place of its placeholder.
   * generatePDF later edits this same string.
   */
  String htmlData = "";
  /**
   * The table markup is built up here by repeated string appends inside createTable.
   */
  String tableHtml = "";

  @Override
  public void setBinding() {
    // The binding created here is used by every later step, from the toolbar to the WebView and
    // the progress bar.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
  }

  @Override
  public void setToolbar() {
    // Shown as the toolbar title and later substituted for the page's title placeholder when
    // printing.
    title = getIntent().getStringExtra("title");
    // getSupportActionBar can return null, so the action bar calls are wrapped. A failure is
    // printed and the rest of the setup still runs.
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

    // The store picked in preferences. Its name heads the screen, the third spreadsheet row and
    // the PDF filter line.
    prefStores = AppPref.getCurrentStore();
    binding.txtStoreName.setText(prefStores.getStoreName());
    binding.toolbar.toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }


  @Override
  public void onBackPressed() {
    // The activity finishes only when MainActivity.BackPressedAd calls back BackScreen on the
    // listener passed here.
    MainActivity.BackPressedAd(this, new adBackScreenListener() {
      @Override
      public void BackScreen() {
        finish();
      }
    });
  }

  @Override
  public void setViewListener() {

  }

  @Override
  public void init() {
    // One Dialog is created per activity and reused. openDialog replaces its content view each
    // time it opens.
    dialog = new Dialog(this);
    // The column list. Index j in this list is the column number that getValue, createTable and
    // the footer switch on, so its order must match 0 month through 9 net profit.
    headers = getIntent().getParcelableArrayListExtra("list");
    appDatabase = AppDatabase.getAppDatabase(this);
    startDate = getIntent().getLongExtra("startDate", 0L);
    endDate = getIntent().getLongExtra("endDate", 0L);
    // A store id of "0" drops both store filters from the query below, so documents and expenses
    // of every store are counted.
    Stores prefstore = AppPref.getCurrentStore();

    if (!prefstore.getStoreId().equals("0")) {
      String storeid = prefstore.StoreId;

    }
    if (groupId.equals("0")){

    }


    // Builds one row per calendar month of sales documents (DocumentType '2') in the range. Months
    // come from strftime('%m') in local time and are grouped by month number only, so a range
    // spanning two years adds, say, January of both years into one row. Margin is profit / amount
    // * 100 and markup is profit / cost * 100, both rounded to 2 places. For example, amount 200
    // and cost 150 give profit 50, margin 25.00 and markup 33.33. SQLite returns NULL when
    // dividing by zero, so ifnull turns a zero amount or cost into 0. Net profit is profit minus
    // that month's expenses of the current store (of every store for "0"), with missing expenses
    // counted as 0.
    String qry = "SELECT month,totalQty,totalAmount,totalCost,Paid,profit,ifnull(round(((profit/totalAmount) * 100.0),2),0) margin,ifnull(round(((profit/totalCost) * 100.0),2),0) markup,\n" +
            "ifnull(ExpenseAmount,0)ExpenseAmount,(ifnull(profit,0) - ifnull(ExpenseAmount,0)) netProfit FROM (\n" +
            "\tSELECT  month,(totalQty)totalQty,(totalAmount) totalAmount,totalCost,Paid,(totalAmount-totalCost)profit,ExpenseAmount  FROM (\n" +
            "\t\tSELECT DocMth month,ifnull(ItemQty,0) totalQty, totalAmount,totalCost,Paid,ExpenseAmount\n" +
            "\t\tFROM (\n" +
            "\t\t\t\tSELECT strftime('%m',date(Document.DocumentDateTime/1000,'unixepoch','localtime')) DocMth,ItemMaster.ItemName,Transactions.SalePrice,Transactions.PurchasePrice,sum(ifnull(ItemQuantity,0)) as ItemQty,\n" +
            "\t\t\t\t(ST.ExpenseAmount)ExpenseAmount,sum(ifnull(ItemQuantity,0) *  SalePrice) totalAmount,sum(ifnull(ItemQuantity,0) *  PurchasePrice) totalCost,sum(ifnull(ItemQuantity*ifnull((case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0),0)) Paid\n" +
            "\t\t\t\tFROM ItemMaster\n" +
            "\t\t\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
            "\t\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id \n" +
            (prefstore.getStoreId().equals("0") ? "" : " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = '" + prefstore.StoreId + "' ") +
            "\t\t\t\tLEFT JOIN (\n" +
            "\t\t\t\t\tSELECT sum(ExpenseAmount)ExpenseAmount,strftime('%m',date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime')) ExpMonth FROM Expenses\n" +
            "where date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime') BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime')\n" +
            (prefstore.getStoreId().equals("0") ? "" : " AND Expenses.StoreId = ? \n") +
            "\t\t\t\t\tGROUP BY strftime('%m',date(Expenses.ExpenseDateTime/1000,'unixepoch','localtime'))\n" +
            "\t\t\t\t)AS ST on DocMth = ST.ExpMonth \n" +
            "\t\t\t\twhere 1=1 " +
            " " +
            " and date(Document.DocumentDateTime/1000,'unixepoch','localtime') BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') AND date(" + endDate + "/1000,'unixepoch','localtime') and Document.DocumentType='2' \n" +
            "\t\t\t\tgroup by strftime('%m',date(Document.DocumentDateTime/1000,'unixepoch','localtime'))\n" +
            "\t\t)\t\n" +
            "\t)\n" +
            "\tgroup by month\t\n" +
            "\torder by month asc\n" +
            ")";


    // The argument array must match the placeholders. The only ? is in the expense subquery and
    // appears only when a store is selected, so the store id is bound once then and no argument is
    // passed for "0".
    salesByMonthList.addAll(appDatabase.expensDao().getSalesByMonth(new SimpleSQLiteQuery(qry, prefstore.getStoreId().equals("0") ? new Object[0] : new Object[]{prefstore.getStoreId()})));
    // this is to set all empty months if not found record

    SalesByMonthReportModel monthModel = new SalesByMonthReportModel();
    // Adds an empty model for each month from 1 to 12 that the query did not return. After this
    // loop the list can't be empty, because month 1 is either matched or added.
    for (int i = 1; i <= 12; i++) {
      SalesByMonthReportModel model = new SalesByMonthReportModel();
      model.setMonth(i);
      // ArrayList.contains compares with the model's equals, so whether a fetched month counts as
      // present depends on that method.
      if (!salesByMonthList.contains(model)) {
        salesByMonthList.add(model);

      }
    }
    // Orders rows by month number, for example a padded month 2 moves between fetched months 1 and
    // 3. Collections.sort is stable, so equal months keep their order.
    Collections.sort(salesByMonthList, (o1, o2) -> {
      if (o1 instanceof SalesByMonthReportModel && o2 instanceof SalesByMonthReportModel) {
        return Integer.compare(((SalesByMonthReportModel) o1).getMonth(), ((SalesByMonthReportModel) o2).getMonth());
      }
      return 0;
    });


    if (salesByMonthList.size() > 0) {
      // The constructor itself starts the background build. The object is not kept.
      new GenerateTables(this);
    }
    binding.nodata.nodata.setVisibility(salesByMonthList.size() > 0 ? View.GONE : View.VISIBLE);

    // Uses AppConstants.getFormattedDate with the range pattern, not the local static formatter.
    strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);

    binding.txtReportDateTime.setText(strRangeDate);
  }

  /**
   * Inflates a fresh binding for each opening, shows the dialog and wires it to the shared headers
   * list.
   */
  private void openDialog() {
    columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_column_choose, null, false);
    dialog.setContentView(columnBinding.getRoot());
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.show();
    setAdapter();
    // Snapshot of every column's flag and of isChange, taken before the user can tap anything, so
    // Cancel can undo the toggles made through onItemOptionClick.
    final boolean[] selectedBefore = new boolean[headers.size()];
    for (int k = 0; k < headers.size(); k++) {
      selectedBefore[k] = headers.get(k).isSelected();
    }
    final boolean changeBefore = isChange;
    columnBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Restores by index, which relies on headers keeping the same size and order while the
        // dialog is open.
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
        // Save with no toggle only closes the dialog. Otherwise the flags are persisted and the
        // table is rebuilt from the same rows, with no new query.
        if (isChange) {
          AppPref.setSalesByMonth(headers);
          if (salesByMonthList.size() > 0) {
            new GenerateTables(SalesByMonthReportActivity.this);
          }
        }
      }
    });

  }

  private void setAdapter() {
    columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
    columnBinding.recyclerList.setHasFixedSize(false);
    // The activity is passed as the listener, so a tap on a row ends in onItemOptionClick with
    // that row's index.
    adapter = new ExportreportAdapter(SalesByMonthReportActivity.this, headers, this);
    columnBinding.recyclerList.setAdapter(adapter);
  }


  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onItemOptionClick(int pos) {
    // Flips the flag in place on the shared Headers object, so the change is live before Save or
    // Cancel decides whether to keep it.
    if (headers.get(pos).isSelected()) {
      headers.get(pos).setSelected(false);
    } else {
      headers.get(pos).setSelected(true);
    }
    isChange = true;
    // Redraws every row so the tapped row shows its new state.
    adapter.notifyDataSetChanged();
  }


  /**
   * A zero time gives an empty string, for example an intent with no dates, instead of a 1970
   * date.
   */
  public static String getFormattedDate(final long dateInMillis, final DateFormat dateFormat) {
    if (dateInMillis == 0L) {
      return ("");
    } else {
      return (dateFormat.format(new Date(dateInMillis)));
    }
  }

  /**
   * lineNumber is the column index and position the row index. A row index below the list size
   * returns that cell formatted and adds its value to the matching running total, while a larger
   * index returns the total so far. Each cell must be read once per build, after createTable
   * zeroes the totals, or its value is counted twice.
   */
  public String getValue(int lineNumber, int position) {

    // createTable asks for every column, shown or hidden, so every total is accumulated;
    // fillExcelData sums its own totals from the rows.
    if (position < salesByMonthList.size()) {
      if (lineNumber == 0) {
        // The month number as plain text, for example 3 gives "3".
        return salesByMonthList.get(position).getMonth() + "";

      } else if (lineNumber == 1) {
        totalQty += salesByMonthList.get(position).getTotalQty();
        // Quantity uses the decimal-places setting for quantities from AppPref.
        return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByMonthList.get(position).getTotalQty());

      } else if (lineNumber == 2) {
        totalAmount += salesByMonthList.get(position).getTotalAmount();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getTotalAmount());

      } else if (lineNumber == 3) {
        totalCost += salesByMonthList.get(position).getTotalCost();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getTotalCost());

      } else if (lineNumber == 4) {
        totalPaid += salesByMonthList.get(position).getPaid();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getPaid());

      } else if (lineNumber == 5) {
        totalProfit += salesByMonthList.get(position).getProfit();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getProfit());

      } else if (lineNumber == 6) {
        // Markup and margin are formatted with the same quantity decimal-places setting, not as
        // currency.
        avgMarkup += salesByMonthList.get(position).getMarkup();
        return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByMonthList.get(position).getMarkup());

      } else if (lineNumber == 7) {
        avgMargin += salesByMonthList.get(position).getMargin();
        return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), salesByMonthList.get(position).getMargin());

      } else if (lineNumber == 8) {
        totalExpenses += salesByMonthList.get(position).getExpenseAmount();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getExpenseAmount());

      } else if (lineNumber == 9) {
        totalNetProfit += salesByMonthList.get(position).getNetProfit();
        return AppConstants.getAmountWithCurrencyFormat(salesByMonthList.get(position).getNetProfit());

      }else {
        // Column indexes above 9 give an empty cell and touch no total.
        return "";
      }
    } else {
      // The totals are returned raw by string concatenation, for example 1234.5 gives "1234.5",
      // with no currency or decimal formatting.
      if (lineNumber == 0) {
        return "";

      } else if (lineNumber == 1) {
        return totalQty + "";

      } else if (lineNumber == 2) {
        return totalAmount + "";

      } else if (lineNumber == 3) {
        return totalCost + "";

      } else if (lineNumber == 4) {
        return totalPaid + "";

      } else if (lineNumber == 5) {
        return totalProfit + "";

      } else if (lineNumber == 6) {
        return avgMarkup + "";

      } else if (lineNumber == 7) {
        return avgMargin + "";

      } else if (lineNumber == 8) {
        return totalExpenses + "";

      } else if (lineNumber == 9) {
        return totalNetProfit + "";

      }else {
        return "";
      }
    }

  }


  /**
   * Synchronized on the activity, so a build started by Save can't interleave with one from init:
   * both share tableHtml, htmlData and the totals. The method reads the template, zeroes the
   * totals, then writes the header, body and footer in that order.
   */
  private synchronized void createTable(Context mContext) {
    // Re-reading the template discards the edits generatePDF made to the previous htmlData, so
    // each build starts from the unedited page.
    htmlData = convertToHtmlString(mContext, "index-temp.html");
    int recordSize = salesByMonthList.size();

    // totals are accumulated again by getValue on every rebuild
    totalQty = 0;
    totalPaid = 0;
    totalAmount = 0;
    totalCost = 0;
    totalProfit = 0;
    avgMarkup = 0;
    avgMargin = 0;
    totalExpenses = 0;
    totalNetProfit = 0;

    // tableHtml is appended to, not assigned, so it is emptied here, under the lock, before each
    // rebuild.
    tableHtml = "";
    tableHtml += "<thead><tr>";
    // Only selected columns get a header cell, so the header row lines up with the selected cells
    // in each row below.
    for (int j = 0; j < headers.size(); j++) {
      if (headers.get(j).isSelected()) {
        tableHtml += tableHeader(headers.get(j).getTitle());
      }
    }
    tableHtml += " </tr></thead><tbody>";

    // Row i, column j. getValue runs before the selected check, which keeps every total current
    // even for hidden columns.
    for (int i = 0; i < recordSize; i++) {

      tableHtml += " <tr>";
      for (int j = 0; j < headers.size(); j++) {
        String value = getValue(j, i);
        if (headers.get(j).isSelected()) {
          tableHtml += tableValue(value, headers.get(j).isTotal());
        }

      }
      tableHtml += "</tr>";
    }
    // The footer is written after the body, because it reads totals that the body loop just
    // accumulated.
    if (salesByMonthList.size() > 0) {

      tableHtml += "<tfoot><tr>";
      for (int j = 0; j < headers.size(); j++) {
        if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 1) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 2) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalAmount) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 3) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 4) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalPaid) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 5) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalProfit) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 6) {
          // The footer markup and margin are recomputed from the column totals rather than taken
          // from the summed percentages. For example, profit 500 over cost 2000 gives 25. A zero
          // divisor shows 0, as the query does for a single month.
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalCost == 0 ? 0 : (totalProfit / totalCost) * 100) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 7) {
          // Margin uses the amount total as divisor, for example profit 500 over amount 2500 gives
          // 20.
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalAmount == 0 ? 0 : (totalProfit / totalAmount) * 100) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 8) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalExpenses) + "</th>";
        } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 9) {
          tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalNetProfit) + "</th>";
        } else if (headers.get(j).isSelected() && j == 0) {
          // The month column shows the label instead of a number.
          tableHtml += "<th>" + "TOTAL:" + "</th>";
        } else if (headers.get(j).isSelected()) {
          // A selected column without a total gets an empty cell, so the footer keeps the same
          // column count as the header.
          tableHtml += "<th>" + "" + "</th>";
        }

      }
      tableHtml += "</tr></tfoot>";
    }

    // The template must contain the placeholder text. If it is absent, the page is left without
    // the table.
    htmlData = htmlData.replace("#tableContent", tableHtml);
    // Logs the whole page at error level on every build.
    Log.e("htmlData", htmlData);

  }

  public String tableHeader(String tblValue) {
    return "<th>" + tblValue + "</th>";
  }

  public String tableValue(String tblValue, boolean isTotal) {
    // Columns flagged as totals are right-aligned and the rest centred.
    return "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">" + tblValue + "</td>";
  }

  /**
   * Reads an asset line by line as UTF-8 and joins the lines. readLine strips line breaks and
   * nothing is put back, so lines "<p>" and "a</p>" become "<p>a</p>".
   */
  public String convertToHtmlString(Context appContext, String fileName) {
    StringBuilder buf = new StringBuilder();
    InputStream is = null;
    try {
      is = appContext.getAssets().open(fileName);
    } catch (IOException e) {
      e.printStackTrace();
    }
    BufferedReader in = null;
    try {
      in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }


    String str;

    try {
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
    getMenuInflater().inflate(R.menu.menu_setting, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The settings item opens the chooser only when the dialog is not already showing.
    if (itemId == R.id.menu_settings && !dialog.isShowing()) {
      openDialog();
    }
    if (itemId == R.id.menu_excel) {
      if (salesByMonthList.size() == 0) {
        AppConstants.showToast(getString(R.string.no_records_founds));
        return false;
      }
      // Runs before initExcel creates the new file under AppConstants.getRootFile.
      AppConstants.deleteRootFolder(SalesByMonthReportActivity.this);
      try {

        GenerateExcel(AppConstants.getExcelFileName(getString(R.string.salebyMonth)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (itemId == R.id.menu_pdf) {
      if (salesByMonthList.size() == 0) {
        AppConstants.showToast(getString(R.string.no_records_founds));
        return false;
      }
      // The PDF waits until the table build has finished.
      if (pendingTables > 0) {
        return false;
      }
      // Prints whatever htmlData held when the last build finished.
      generatePDF();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * initExcel runs on the main thread before the background work. fillExcelData then runs on an io
   * thread, and closeExcel runs on the main thread after it. A failure while filling is printed,
   * and the workbook is still written and closed.
   */
  private void GenerateExcel(String excelFileName) {
    binding.progressBar.setVisibility(View.VISIBLE);
    initExcel(excelFileName);
    disposable.add(
            Observable.fromCallable(() -> {
      try {
        fillExcelData();

      } catch (Exception e) {
        e.printStackTrace();
      }
      // The returned value is ignored. The callable exists only to run the fill off the main
      // thread.
      return false;
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(b -> {
              binding.progressBar.setVisibility(View.GONE);
              closeExcel();
            }));
  }

  /**
   * The workbook uses the US locale and one sheet at index 0. Every cell format is built fresh
   * here and replaces the one from the last export.
   */
  private void initExcel(String excelFileNam) {
    WorkbookSettings workbookSettings = new WorkbookSettings();
    workbookSettings.setLocale(Locale.US);

    file = new File(AppConstants.getRootFile(this), excelFileNam);
    try {
      workbook = Workbook.createWorkbook(file, workbookSettings);
    } catch (IOException e) {
      e.printStackTrace();
    }

    workbook.createSheet("StockInventory List", 0);
    excelSheet = workbook.getSheet(0);

    WritableFont writableFont = new WritableFont(WritableFont.TIMES, 10);
    writableCellFormatRow = new WritableCellFormat(writableFont);
    try {
      writableCellFormatRow.setAlignment(Alignment.RIGHT);
      writableCellFormatRow.setShrinkToFit(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    WritableFont writableFontRowRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    // The formats named red and green here both use black, non-bold Times 10 text with wrapping,
    // the same as the default header format.
    writableCellFormatRowRed = new WritableCellFormat(writableFontRowRed);
    try {
      writableCellFormatRowRed.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    WritableFont writableFontRowGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatRowGreen = new WritableCellFormat(writableFontRowGreen);
    try {
      writableCellFormatRowGreen.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Header Default Font
    WritableFont writableHeaderFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatHeader = new WritableCellFormat(writableHeaderFont);
    try {
      writableCellFormatHeader.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    WritableFont writableHeaderFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatHeaderRed = new WritableCellFormat(writableHeaderFontRed);
    try {
      writableCellFormatHeaderRed.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    WritableFont writableHeaderFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatHeaderGreen = new WritableCellFormat(writableHeaderFontGreen);
    try {
      writableCellFormatHeaderGreen.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Header Blue Font
    WritableFont writableHeaderFontBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
    writableCellFormatHeaderBlue = new WritableCellFormat(writableHeaderFontBlue);
    try {
      writableCellFormatHeaderBlue.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Header Green Font
    WritableFont writableHeaderFontIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
    writableCellFormatHeaderIN = new WritableCellFormat(writableHeaderFontIN);
    try {
      writableCellFormatHeaderIN.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Header RedFont
    WritableFont writableHeaderFontOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
    writableCellFormatHeaderOUT = new WritableCellFormat(writableHeaderFontOUT);
    try {
      writableCellFormatHeaderOUT.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Right Bold
    WritableFont writableFontRightBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatRightBold = new WritableCellFormat(writableFontRightBold);
    try {
      writableCellFormatRightBold.setWrap(true);
      writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Right Normal
    WritableFont writableFontRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatRight = new WritableCellFormat(writableFontRight);
    try {
      writableCellFormatRight.setWrap(true);
      writableCellFormatRight.setAlignment(Alignment.RIGHT);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    //Bold
    WritableFont writableFontBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
    writableCellFormatBold = new WritableCellFormat(writableFontBold);
    try {
      writableCellFormatBold.setWrap(true);
    } catch (WriteException e) {
      e.printStackTrace();
    }

    CellView cellView = new CellView();
    cellView.setFormat(writableCellFormatHeader);
    cellView.setFormat(writableCellFormatHeaderRed);
    cellView.setFormat(writableCellFormatHeaderGreen);
    cellView.setFormat(writableCellFormatHeaderBlue);
    cellView.setFormat(writableCellFormatHeaderIN);
    cellView.setFormat(writableCellFormatHeaderOUT);
    cellView.setFormat(writableCellFormatRow);
    cellView.setFormat(writableCellFormatRowRed);
    cellView.setFormat(writableCellFormatRowGreen);
    cellView.setAutosize(true);

  }

  /**
   * Rows 0 to 2 hold the title, period and store name, row 3 stays empty, the column titles go on
   * row 4 and data starts on row 5. With twelve months, data fills rows 5 to 16 and the totals
   * land on row 17.
   */
  private void fillExcelData() {
    addLabel(excelSheet, 0, 0, "Month Wise Sales Report", writableCellFormatBold);
    addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
    addLabel(excelSheet, 0, 2, prefStores.getStoreName(), writableCellFormatBold);
    int rowIncrementer = 4;
    int j = 0;
    int i = rowIncrementer;
    addLabel(excelSheet, j++, i, "Month", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Qty", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Amount", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Cost", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Paid", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Profit", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Margin", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Markup %", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Expenses", writableCellFormatBold);
    addLabel(excelSheet, j++, i, "Net Profit", writableCellFormatBold);
    // i goes back to the header row because the loop increments it before writing, so the first
    // month goes one row below.
    i = rowIncrementer;
    // Totals for the sheet are summed here from the rows, separate from the running totals that
    // getValue keeps for the screen.
    double sumQty = 0, sumAmount = 0, sumCost = 0, sumPaid = 0, sumProfit = 0, sumExpenses = 0, sumNetProfit = 0;
    for (int k = 0; k < salesByMonthList.size(); k++) {

      i++;
      int l = 0;
      SalesByMonthReportModel model = salesByMonthList.get(k);
      sumQty += model.getTotalQty();
      sumAmount += model.getTotalAmount();
      sumCost += model.getTotalCost();
      sumPaid += model.getPaid();
      sumProfit += model.getProfit();
      sumExpenses += model.getExpenseAmount();
      sumNetProfit += model.getNetProfit();

      // Only the month is written as a numeric cell. The other values are text already formatted
      // with digits or currency, so the sheet holds them as labels.
      addNumber(excelSheet, l++, i, model.getMonth(), writableCellFormatRowGreen);
      addLabel(excelSheet, l++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getTotalQty()), writableCellFormatRowGreen);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getTotalAmount()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getTotalCost()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getPaid()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getProfit()), writableCellFormatRight);
      // The sheet puts Margin in column 6 and Markup in column 7, the reverse of on-screen column
      // indexes 6 and 7.
      addLabel(excelSheet, l++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getMargin()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getMarkup()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getExpenseAmount()), writableCellFormatRight);
      addLabel(excelSheet, l++, i, AppConstants.getAmountWithCurrencyFormat(model.getNetProfit()), writableCellFormatRight);


    }
    // The totals row uses sums of all rows above. Its margin and markup cells are recomputed from
    // the summed profit, amount and cost, as on screen.
    i++;
    int k = 0;
    addLabel(excelSheet, k++, i, "TOTAL", writableCellFormatRowGreen);
    addLabel(excelSheet, k++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumAmount), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumCost), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumPaid), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumProfit), writableCellFormatRightBold);
    // For example, profit 300 over amount 1200 gives a margin of 25. A zero amount shows 0 instead
    // of dividing.
    addLabel(excelSheet, k++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumAmount == 0 ? 0 : (sumProfit / sumAmount) * 100), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumCost == 0 ? 0 : (sumProfit / sumCost) * 100), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumExpenses), writableCellFormatRightBold);
    addLabel(excelSheet, k++, i, AppConstants.getAmountWithCurrencyFormat(sumNetProfit), writableCellFormatRightBold);
    //Auto resize all column width
    sheetAutoFitColumns(excelSheet);
  }

  /**
   * Turns on autosize for each column that has at least one non-empty cell. longestStrLen only
   * records that such a cell exists, and its size is not used for the width.
   */
  private void sheetAutoFitColumns(WritableSheet sheet) {
    for (int i = 0; i < sheet.getColumns(); i++) {
      Cell[] cells = sheet.getColumn(i);
      if (cells.length == 0)
        continue;

      int longestStrLen = -1;

      for (Cell cell : cells) {
        if (cell.getContents().length() <= longestStrLen)
          continue;
        String cellvalue = cell.getContents();
        if (cellvalue == null || cellvalue.isEmpty())
          continue;

        longestStrLen = cellvalue.trim().length();
      }

      if (longestStrLen == -1)
        continue;

      // The column view is read, changed and written back, because the change does not reach the
      // sheet until setColumnView is called.
      CellView cv = sheet.getColumnView(i);
      cv.setAutosize(true);
      sheet.setColumnView(i, cv);
    }
  }

  /**
   * A write error is printed and the cell is left out, so one bad cell does not stop the export.
   */
  private void addNumber(final WritableSheet sheet, final int col, final int row, final double value, final WritableCellFormat cellFormat) {
    final jxl.write.Number cell = new jxl.write.Number(col, row, value, cellFormat);
    try {
      sheet.addCell(cell);
    } catch (WriteException e) {
      e.printStackTrace();
    }
  }

  private void addLabel(final WritableSheet sheet, final int col, final int row, final String contents, final WritableCellFormat cellFormat) {
    final Label label = new Label(col, row, contents, cellFormat);
    try {
      sheet.addCell(label);
    } catch (WriteException e) {
      e.printStackTrace();
    }
  }

  private void addLabel(final WritableSheet sheet, final int col, final int row, final String contents,
                        final WritableCellFormat cellFormat, Border border, BorderLineStyle borderLineStyle) {

    try {
      // The border is set on the format object that was passed in, not on a copy of it.
      cellFormat.setBorder(border, borderLineStyle);
    } catch (WriteException e) {
      e.printStackTrace();
    }
    final Label label = new Label(col, row, contents, cellFormat);
    try {
      sheet.addCell(label);
    } catch (WriteException e) {
      e.printStackTrace();
    }
  }

  // close connection of excel and workbook
  private void closeExcel() {
    // write all workbook value into excel file
    boolean written = true;
    try {
      // Writes the whole workbook to the file opened in initExcel. The result decides between the
      // failure message and opening the file.
      workbook.write();
    } catch (IOException e) {
      e.printStackTrace();
      written = false;
    }

    try {
      if (!written) {
        AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
      } else {
        // The file is shared through a FileProvider content URI rather than a raw file path.
        Uri fileUri = FileProvider.getUriForFile(SalesByMonthReportActivity.this, "com.zalremex.stockinventory.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Grants the receiving app access to that URI for the intent it is started with.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/vnd.ms-excel");
        startActivity(Intent.createChooser(intent, "Open file"));
      }
      // Closed after either branch, so the workbook is released whether or not the write worked.
      workbook.close();

      if (outputStream != null) {
        outputStream.close();
      }
    } catch (IOException | WriteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Edits htmlData in place for print: smaller font and padding, a hidden centred block made
   * visible, and the filter and title placeholders filled in. A second PDF without a rebuild finds
   * these already replaced and prints the same page.
   */
  public void generatePDF() {
    try {
      WebView webViewInItem = new WebView(this);
      htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
      htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");

      // Removing display:none from that centred style makes the block visible only in the printed
      // page.
      htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
      htmlData = htmlData.replace("#filter", strRangeDate + " - " + prefStores.getStoreName());
      htmlData = htmlData.replace("#headerTitle", title);

      WebSettings settings = webViewInItem.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setAllowFileAccess(true);
      settings.setLoadWithOverviewMode(true);
      settings.setUseWideViewPort(true);
      settings.setBuiltInZoomControls(true);
      settings.setDisplayZoomControls(false);
      settings.setJavaScriptCanOpenWindowsAutomatically(true);
      webViewInItem.setOnKeyListener(new backInWB());
      webViewInItem.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
          // Printing starts only after the page finishes loading, with the current time in
          // milliseconds as the job name.
          AppConstants.createWebPrintJobfile(SalesByMonthReportActivity.this, view, binding.Frame, "" + System.currentTimeMillis(), true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
      });
      // An off-screen WebView loads the page from memory as UTF-8 HTML.
      webViewInItem.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String numberStyle() {
    // Bold, right-aligned style used on every total cell in the footer.
    return "style=\"text-align:right;font-weight:bold;\"";
  }

  /**
   * On a back key press, steps back in the WebView's own history when it can and consumes the
   * event. Otherwise it returns false so the key goes on to the activity.
   */
  class backInWB implements View.OnKeyListener {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        WebView web = (WebView) v;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
          web.goBack();
          return true;
        }

      }
      return false;
    }
  }

  /**
   * Rebuilds the on-screen table. createTable resets htmlData and tableHtml on an io thread,
   * then the result is loaded into the WebView on the main thread.
   */
  private class GenerateTables {
    private final Context mContext;
    /**
     * Held through a SoftReference, and the activity is checked once before any work starts.
     */
    private final SoftReference<SalesByMonthReportActivity> activityReference;

    GenerateTables(SalesByMonthReportActivity context) {
      mContext = context;
      this.activityReference = new SoftReference<>(context);
      // get a reference to the activity if it is still there
      SalesByMonthReportActivity activity = this.activityReference.get();
      // A closed or finishing activity starts no build, and the counter is left untouched.
      if (activity == null || activity.isFinishing()) return;

      // Raised before subscribing, so the PDF menu already sees a build pending.
      pendingTables++;
      disposable.add(Observable.fromCallable(() -> {
        // Runs on an io thread. Rows, headers and the shared strings are read there under
        // createTable's lock.
        createTable(mContext);
        return false;
      }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(b -> {
                // Lowered before the finishing check, so every started build is counted down even
                // when the screen is closing.
                pendingTables--;
                if (activity == null || activity.isFinishing()) return;
                try {

                  // The WebView settings, key handler and client are applied again on every build
                  // before the new page is loaded.
                  WebSettings settings = binding.webView.getSettings();
                  settings.setJavaScriptEnabled(true);
                  settings.setAllowFileAccess(true);
                  settings.setLoadWithOverviewMode(true);
                  settings.setUseWideViewPort(true);
                  settings.setBuiltInZoomControls(true);
                  settings.setDisplayZoomControls(false);
                  settings.setJavaScriptCanOpenWindowsAutomatically(true);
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
                  // Loads the freshly built page, replacing whatever the WebView showed before.
                  binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
                } catch (Exception e) {
                  e.printStackTrace();
                }

              }));

    }
  }

}
