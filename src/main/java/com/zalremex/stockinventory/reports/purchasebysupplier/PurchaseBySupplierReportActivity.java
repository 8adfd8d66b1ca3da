/*
 * Shows a per-item purchase report for a date range, optionally narrowed to the current store and
 * to one user, and exports it as a PDF or an Excel sheet. init runs a Room raw query that fills
 * purchaseSupplierList. GenerateTables then builds an HTML table from an asset template on an io
 * thread and loads it into the layout's WebView. The column dialog toggles the selection flags on
 * the shared headers list, and saving rebuilds the table; createTable emits cells only for
 * selected headers, while the Excel export always writes all four columns. generatePDF reuses the
 * built htmlData only after tableReady is set, and getValue and createTable share the running
 * total fields.
 */
package com.zalremex.stockinventory.reports.purchasebysupplier;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * setToolbar reads binding and init reads the intent extras. This activity is also the
 * OnItemOptionClickListener handed to ExportreportAdapter, so taps in the column dialog arrive at
 * onItemOptionClick.
 */
public class PurchaseBySupplierReportActivity extends BaseActivity implements OnItemOptionClickListener {
    ActivityExpenseReportBinding binding;
    Dialog dialog;
    DialogColumnChooseBinding columnBinding;
    /**
     * Column definitions come from the intent extra "list". The position of each entry is the
     * column index that getValue and createTable understand (0 name, 1 quantity, 2 paid, 3
     * amount), so the order must match those positions.
     */
    List<Headers> headers;
    ExportreportAdapter adapter;
    /**
     * Epoch milliseconds from the intent, defaulting to 0. They are concatenated into the SQL text
     * as numbers and formatted into strRangeDate.
     */
    long startDate;
    long endDate;
    AppDatabase appDatabase;
    /**
     * Filled once in init and read by the HTML build, the Excel export and the empty-list guards.
     */
    ArrayList<PurchaseBySupplierReportModel> purchaseSupplierList = new ArrayList<>();
    /**
     * The value "0" means no user filter. It is compared with equals in init, so the intent must
     * supply it.
     */
    String UserId = "";
    String title = "";
    String strRangeDate = "";
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    Stores prefStores;
    String Username = "";
    /**
     * Set by any toggle in the column dialog. Save persists the headers and rebuilds only when it
     * is true, and Cancel puts back the value it had when the dialog opened.
     */
    boolean isChange = false;
    /**
     * The plain names hold grand totals for the whole report and the grp names hold totals for the
     * current user group. getValue adds into both, createTable resets the grand totals once per
     * build and the group totals at each group break.
     */
    double totalQty = 0, grpQtyTotal = 0, totalPaid = 0, grpTotalPaid = 0, totalAmount = 0, grpTotalAmount = 0;
    private ProgressBar pgsBar;
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatRow,
            writableCellFormatHeader,
            writableCellFormatHeaderRed,
            writableCellFormatHeaderGreen,
            writableCellFormatHeaderBlue,
            writableCellFormatHeaderIN,
            writableCellFormatHeaderOUT,
            writableCellFormatRowRed,
            writableCellFormatRowGreen,
            writableCellFormatRight,
            writableCellFormatRightBold,
            writableCellFormatBold;
    OutputStream outputStream;
    File file;
    float textSize = 12;
    /**
     * htmlData holds the asset template and, after a build, the filled page. tableHtml collects
     * the table markup with +=, so GenerateTables clears both before each rebuild.
     */
    String htmlData = "", tableHtml = "";
    /**
     * Written inside the synchronized build on an io thread and read by generatePDF on the main
     * thread, hence volatile. It stays false while a build is running or when no build was
     * started.
     */
    volatile boolean tableReady = false;

    @Override
    public void setBinding() {
        // Uses the activity_expense_report layout and its binding class; the no-data view,
        // WebView, progress bar and Frame used later all come from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);

    }

    @Override
    public void setToolbar() {
        // The title extra is shown in the toolbar and later substituted for #headerTitle in the
        // PDF page.
        title = getIntent().getStringExtra("title");
        // Any failure while configuring the action bar is printed, and setup of the no-data image,
        // store name and navigation click continues.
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
        // Kept in a field because the PDF filter line and the Excel store row read the store name
        // later.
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
        // finish is not called here directly; it is deferred to the BackScreen callback handed to
        // MainActivity.BackPressedAd.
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
        dialog = new Dialog(this);
        // The selection flags of these objects are changed in place by the dialog, and createTable
        // reads them on each build.
        headers = getIntent().getParcelableArrayListExtra("list");
        appDatabase = AppDatabase.getAppDatabase(this);
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        UserId = getIntent().getStringExtra("UserId");
        Stores prefStores = AppPref.getCurrentStore();
        String storeCondition = "";
        // A store id of "0" means all stores: no store placeholder is added to the query and no
        // argument is pushed for it.
        if (!prefStores.getStoreId().equals("0")) {
            storeCondition = prefStores.StoreId;

        }
        String strUser = "";
        // The user filter fragment adds one ? placeholder, and only when UserId is not "0".
        if (UserId.equals("0"))
            strUser = "";
        else
            strUser = " AND Document.UserId = ? ";

        /*query arguments in the order of their placeholders*/
        List<Object> queryArgs = new ArrayList<>();
        // The store argument is added first because its placeholder sits in the Document JOIN
        // condition, which comes before the user placeholder in the WHERE clause. For example,
        // store "5" and user "7" give the arguments ["5", "7"]; with store "0" the list holds only
        // "7".
        if (!prefStores.getStoreId().equals("0"))
            queryArgs.add(prefStores.StoreId);
        if (!UserId.equals("0"))
            queryArgs.add(UserId);

        // The inner SELECT groups purchase transactions (DocumentType '1') per item and sums
        // PurchasePrice over paid rows as paidPrice. The middle SELECT multiplies quantity by
        // price for totalAmount. The outer SELECT regroups per item, sets Paid to totalQty times
        // paidPrice and sorts by name. Dates are compared as local calendar days, so every
        // transaction on the end day is included. startDate and endDate enter as numeric literals,
        // while store and user go through placeholders.
        String query = "SELECT ItemName,Sum(totalQty)totalQty,SUM(totalAmount) totalAmount,ifnull(UserName,'')UserName,ifnull(UserId,'')UserId,ifnull(totalQty*paidPrice,0) Paid " +
                " FROM (\n" +
                "\tSELECT ItemId,ItemName,ifnull(ItemQty,0) totalQty, ifnull(ItemQty,0) *  PurchasePrice totalAmount,Name UserName,UserId,paidPrice " +
                "" +
                "FROM (\n" +
                "\t\t\tSELECT ItemMaster.ItemId,ItemMaster.ItemName,Transactions.PurchasePrice,\n" +
                "\t\t\tifnull(ItemQuantity,0) as ItemQty,\n" +
                "\t\t\tUser.Name,Document.UserId,ifnull(sum(case when isPaid == 1 THEN PurchasePrice ELSE 0 END),0) paidPrice\n" +
                "\t\t\tFROM ItemMaster\n" +
                "\t\t\tLEFT JOIN Transactions on ItemMaster.ItemId = Transactions.ItemId \n" +
                "\t\t\tLEFT JOIN Document as Document on Document.DocumentId = Transactions.Doc_Id  \n" +
                (!prefStores.getStoreId().equals("0") ? " and CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END = ? " : "") +
                "\t\t\tLEFT JOIN User on User.UserId= Document.UserId\n" +
                "\t\t\tLEFT JOIN Stores on Stores.StoreId = (CASE WHEN DocumentType = 3 THEN Document.DestinationStoreId ELSE Document.StoreId END)\n" +
                "\t\t\twhere 1=1 and date(Document.DocumentDateTime/1000,'unixepoch','localtime') BETWEEN  date(" + startDate + "/1000,'unixepoch','localtime') " +
                "AND date(" + endDate + "/1000,'unixepoch','localtime')  and Document.DocumentType='1' \n" +
                strUser +
                "\t\t\tgroup by ItemMaster.ItemId\n" +
                "\t)\n" +
                ")\n" +
                "group by ItemId\t\n" +
                "" +
                "order by ItemName asc\n\n";

        /*add filter data to list*/
        purchaseSupplierList.addAll(appDatabase.expensDao().getPurchaseBySupplier(new SimpleSQLiteQuery(query, queryArgs.toArray())));
        // The table is built only when rows exist. Otherwise tableReady stays false, so
        // generatePDF would stop at its guard, and the no-data view is shown.
        if (purchaseSupplierList.size() > 0)
            new GenerateTables(this);
        /*show no data when list is empty*/
        binding.nodata.nodata.setVisibility(purchaseSupplierList.size() > 0 ? View.GONE : View.VISIBLE);
        // Kept in a field because the PDF #filter text and the second Excel row reuse it.
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);
        // The user name is looked up only for a real user filter and otherwise stays "". It is
        // used by the PDF filter line and the Excel subtitle.
        if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
            Username = appDatabase.userDao().getUserName(UserId);

    }

    /**
     * The dialog content is inflated anew on each open, and a new adapter is bound over the same
     * headers list.
     */
    private void openDialog() {
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        setAdapter();
        // The snapshot is taken before any tap, so Cancel can restore every flag and isChange
        // exactly as they were when the dialog opened, even after several toggles.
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
                isChange = changeBefore;
                dialog.dismiss();
            }
        });
        columnBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Nothing is saved or rebuilt unless a flag was toggled. A rebuild is needed
                // because createTable decides the emitted columns from these flags.
                if (isChange) {
                    AppPref.setPurchaseBySupplier(headers);
                    if (purchaseSupplierList.size() > 0)
                        new GenerateTables(PurchaseBySupplierReportActivity.this);
                }

            }
        });
    }

    /**
     * The adapter wraps the same headers list the report uses, so toggles made through it are seen
     * by createTable without copying.
     */
    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void onItemOptionClick(int pos) {
        // Flips one column's flag; for example, a selected Paid column at position 2 becomes
        // unselected, and the adapter redraws the whole list.
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);

        }
        isChange = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * A zero timestamp yields "" instead of the formatted 1970 date; any other value is formatted
     * with the given DateFormat.
     */
    public static String getFormattedDate(long dateInMillis, DateFormat df) {
        String strDate = "";
        if (dateInMillis != 0) {
            Date date = new Date(dateInMillis);
            strDate = df.format(date);
        }
        return strDate;
    }

    /**
     * Returns the text for column lineNumber of row position. For columns 1 to 3 it also adds the
     * row's value into both the grand and the group total, so each selected cell must be asked
     * exactly once per build; a column that is not selected is never asked and its totals stay 0.
     * For example, quantities 2 and 3 in rows 0 and 1 leave totalQty at 5. Positions past the list
     * return the grand totals.
     */
    public String getValue(int lineNumber, int position) {

        if (position < purchaseSupplierList.size()) {
            if (lineNumber == 0) {
                return purchaseSupplierList.get(position).getItemName();
            } else if (lineNumber == 1) {
                totalQty = totalQty + purchaseSupplierList.get(position).getTotalQty();
                grpQtyTotal = grpQtyTotal + purchaseSupplierList.get(position).getTotalQty();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), purchaseSupplierList.get(position).getTotalQty());
            } else if (lineNumber == 2) {
                totalPaid = totalPaid + purchaseSupplierList.get(position).getPaid();
                grpTotalPaid = grpTotalPaid + purchaseSupplierList.get(position).getPaid();
                return AppConstants.getAmountWithCurrencyFormat(purchaseSupplierList.get(position).getPaid());
            } else if (lineNumber == 3) {
                totalAmount = totalAmount + purchaseSupplierList.get(position).getTotalAmount();
                grpTotalAmount = grpTotalAmount + purchaseSupplierList.get(position).getTotalAmount();
                return AppConstants.getAmountWithCurrencyFormat(purchaseSupplierList.get(position).getTotalAmount());
            } else
                return "";
        } else if (lineNumber == 0) {
            return "";
        } else if (lineNumber == 1) {
            return totalQty + "";
        } else if (lineNumber == 2) {
            return totalPaid + "";
        } else if (lineNumber == 3) {
            return totalAmount + "";
        } else
            return "";

    }

    /**
     * Builds the header, the group name rows, the data rows, a subtotal row per user group and a
     * footer of grand totals into tableHtml, then puts the result in place of #tableContent in the
     * template. Every step appends, so the caller must clear htmlData and tableHtml before calling
     * it.
     */
    private void createTable(Context mContext) {
        htmlData = convertToHtmlString(mContext, "index-temp.html");
        int tblCount = purchaseSupplierList.size();
        String userId, grpName;
        // The first row's user starts the first group, so a name row is written before any data
        // row.
        if (purchaseSupplierList.size() > 0) {
            userId = purchaseSupplierList.get(0).getUserId();
            grpName = purchaseSupplierList.get(0).getUserName();
        } else {
            userId = "";
            grpName = "";
        }
        tableHtml += "<thead><tr>";
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected()) {
                tableHtml += tableHeader(headers.get(i).getTitle());
            }
        }
        tableHtml += " </tr></thead><tbody>";
        tableHtml += "<tr>";
        // Totals are reset here, before any getValue call, so a rebuild after changing columns
        // starts from zero instead of adding on to the previous build's sums.
        grpQtyTotal = 0;
        grpTotalPaid = grpTotalAmount = 0;
        totalQty = totalPaid = totalAmount = 0;
        // The group name goes in column 0 only when that column is selected. Other selected
        // columns get empty cells and unselected ones get nothing, so each row has as many cells
        // as the header.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected() && i == 0) {
                tableHtml += "<td>" + "<b>" + escapeHtml(grpName) + "</b>" + "</td>";
            } else if (headers.get(i).isSelected()) {
                tableHtml += "<td>" + "" + "</td>";
            } else {
                tableHtml += "";
            }
        }
        tableHtml += "</tr>";
        for (int i = 0; i < tblCount; i++) {
            tableHtml += " <tr>";
            // At a change of user the previous group's subtotal row is written, the group totals
            // are reset, and the new group's name row follows, all before getValue runs for row i,
            // so row i counts toward the new group. With users A, A, B, the subtotal for rows 0
            // and 1 comes right before row 2.
            if (!userId.equals(purchaseSupplierList.get(i).getUserId())) {
                userId = purchaseSupplierList.get(i).getUserId();
                grpName = purchaseSupplierList.get(i).getUserName();
                tableHtml += "<tr>";
                for (int j = 0; j < headers.size(); j++) {
                    // A subtotal figure is written only in columns 1 to 3 that are both selected
                    // and flagged isTotal; column 0 carries the label and other selected columns
                    // stay blank.
                    if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 1) {
                        tableHtml += "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 2) {
                        tableHtml += "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                    } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 3) {
                        tableHtml += "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                    } else if (headers.get(j).isSelected() && j == 0) {
                        tableHtml += "<td>" + "<b>Sub Total:</b>" + "</td>";
                    } else if (headers.get(j).isSelected()) {
                        tableHtml += "<td>" + "" + "</td>";
                    }
                }
                tableHtml += "</tr>";
                tableHtml += "<tr>";
                grpTotalAmount = grpTotalPaid = grpQtyTotal = 0;
                for (int k = 0; k < headers.size(); k++) {


                    if (headers.get(k).isSelected() && k == 0) {
                        tableHtml += "<td>" + "<b>" + escapeHtml(grpName) + "</b>" + "</td>";
                    } else if (headers.get(k).isSelected()) {
                        tableHtml += "<td>" + "" + "</td>";
                    } else {
                        tableHtml += "";
                    }
                }
                tableHtml += "</tr>";
            }
            // getValue runs here once per selected cell, which is where the grand and group totals
            // grow.
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected())
                    tableHtml += tableValue(getValue(j, i), headers.get(j).isTotal());
            }
            tableHtml += "</tr>";

        }
        // With rows present, the last group's subtotal and the grand-total footer close the table;
        // the footer uses th cells and the grand totals instead of the group totals.
        if (purchaseSupplierList.size() > 0) {
            tableHtml += "<tr>";
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 1) {
                    tableHtml += "<td " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), grpQtyTotal) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 2) {
                    tableHtml += "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalPaid) + "</td>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 3) {
                    tableHtml += "<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotalAmount) + "</td>";
                } else if (headers.get(j).isSelected() && j == 0) {
                    tableHtml += "<td>" + "<b>Sub Total:</b>" + "</td>";
                } else if (headers.get(j).isSelected()) {
                    tableHtml += "<td>" + "" + "</td>";
                }
            }
            tableHtml += "</tr>";
            tableHtml += "<tfoot><tr>";

            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 1) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 2) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalPaid) + "</th>";
                } else if (headers.get(j).isSelected() && headers.get(j).isTotal && j == 3) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalAmount) + "</th>";
                } else if (headers.get(j).isSelected() && j == 0) {
                    tableHtml += "<th>" + "TOTAL:" + "</th>";
                } else if (headers.get(j).isSelected()) {
                    tableHtml += "<th>" + "" + "</th>";
                }
            }
            tableHtml += "</tr></tfoot>";
        }
        /*pass the table data to htmlData string*/
        htmlData = htmlData.replace("#tableContent", tableHtml);

        // The whole filled page is written to the log under the tag htmlData on every build.
        Log.e("htmlData", htmlData);

    }

    /*design table header*/
    public String tableHeader(String value) {
        return "<th>" + value + "</th>";
    }

    /*design table coloums*/
    public String tableValue(String value, boolean isTotal) {
        // Columns flagged isTotal are right-aligned and the rest centered; the value is
        // HTML-escaped before it goes into the cell.
        return "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">" + escapeHtml(value) + "</td>";
    }

    /**
     * A null input stays null; anything else goes through TextUtils.htmlEncode, which escapes
     * characters such as <, > and & so names cannot break the markup.
     */
    private static String escapeHtml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Reads the named asset as UTF-8 and returns its text; open, read and close errors are printed
     * rather than thrown.
     */
    public String convertToHtmlString(Context context, String pdf) {
        StringBuilder htmlData = new StringBuilder();
        String line;
        InputStream is = null;
        try {
            is = context.getAssets().open(pdf);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Lines are appended without separators, so the template must not depend on line
            // breaks, for example inside scripts or pre blocks.
            while ((line = in.readLine()) != null) {
                htmlData.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return htmlData.toString();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The check keeps a second tap on the settings item from reopening the dialog and taking a
        // fresh snapshot while it is still showing.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing())
                openDialog();
        }
        if (id == R.id.menu_excel) {
            // With no rows the export stops with a toast and returns false without calling the
            // superclass handler.
            if (purchaseSupplierList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // AppConstants.deleteRootFolder runs before the file name is built and the workbook is
            // created; any failure while naming or exporting is printed.
            AppConstants.deleteRootFolder(this);
            String excelFilename;
            try {
                excelFilename = AppConstants.getExcelFileName(getString(R.string.supplier));
                GenerateExcel(excelFilename);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            generatePDF();
        }
        return super.onOptionsItemSelected(item);
    }

    /*generate pdf*/
    public void generatePDF() {
        // Nothing is printed for an empty report, or while GenerateTables is still building,
        // because htmlData would be empty or half-built.
        if (purchaseSupplierList.size() == 0) {
            AppConstants.showToast(getString(R.string.no_records_founds));
            return;
        }
        if (!tableReady) {
            AppConstants.showToast("Report is still loading");
            return;
        }

        try {
            /*To replace the parameter with defined font size*/
            WebView wv = new WebView(this);
            // These replacements look for exact CSS text in the template and resize it for print;
            // if the template text differs, a call silently changes nothing. They edit the shared
            // htmlData in place.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: " + 12 + "px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: " + 5 + "px " + 10 + "px " + 5 + "px " + 10 + "px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            // The filter line names the user only when a real user filter is set; the text is
            // escaped before substitution.
            if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
                htmlData = htmlData.replace("#filter", escapeHtml(strRangeDate + " - " + prefStores.getStoreName() + " - " + Username));
            else
                htmlData = htmlData.replace("#filter", escapeHtml(strRangeDate + " - " + prefStores.getStoreName()));

            htmlData = htmlData.replace("#headerTitle", String.valueOf(escapeHtml(title)));

            WebSettings webSettings = wv.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            wv.setOnKeyListener(new backInWB());
            // The print job is created only after the off-screen WebView finishes loading, and its
            // name is the current time in milliseconds.
            wv.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String jobName = System.currentTimeMillis() + "";
                    AppConstants.createWebPrintJobfile(PurchaseBySupplierReportActivity.this, view, binding.Frame, jobName, true);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
            // The page is loaded from the htmlData string as UTF-8 text against a fixed file base
            // URL.
            wv.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create Excel file and generate the excel file
     */
    private void GenerateExcel(String fileName) {
        // The workbook and formats are created on the calling thread, the cells are filled on an
        // io thread, and the write, close and open steps run back on the main thread.
        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(fileName);
        // Errors while filling are printed, not passed on, so the subscriber still hides the
        // progress bar and calls closeExcel; the returned false is ignored.
        disposable.add(Observable.fromCallable(() -> {
            try {

                fillExcelData();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
            binding.progressBar.setVisibility(View.GONE);
            closeExcel();
        }));

    }

    /**
     * Create the workbook, its sheet and the cell formats
     */
    private void initExcel(String fileName) {

        WorkbookSettings workbookSettings = null;
        workbookSettings = new WorkbookSettings();
        // Locale.US is set on the workbook settings before the workbook is created.
        workbookSettings.setLocale(Locale.US);


        // The file is placed under AppConstants.getRootFile with the name chosen in
        // onOptionsItemSelected, and closeExcel shares this same File.
        file = new File(AppConstants.getRootFile(this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, workbookSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The workbook has one sheet at index 0, and every cell below is written to it.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);


        WritableFont wf = new WritableFont(WritableFont.TIMES, 10);

        // The plain row format right-aligns its text and shrinks it to fit the cell.
        writableCellFormatRow = new WritableCellFormat(wf);
        /*wb set Row*/
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);

        } catch (WriteException e) {
            e.printStackTrace();
        }

        // All formats use 10 point Times. The Row, Header, Red and Green variants are black, not
        // bold and wrap; Blue, IN and OUT are bold in blue, green and red; RightBold and Right add
        // right alignment, and Bold is bold black with wrap.
        WritableFont wf_row_red = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(wf_row_red);

        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont wf_row_green = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(wf_row_green);

        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont wf_header = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(wf_header);

        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont wf_header_red = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(wf_header_red);

        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont wf_header_green = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(wf_header_green);

        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont wf_header_blue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(wf_header_blue);

        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont wf_header_in = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(wf_header_in);

        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont wf_header_out = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(wf_header_out);

        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont wf_right_bold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(wf_right_bold);

        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont wf_right = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(wf_right);

        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont wf_bold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(wf_bold);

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
     * Fill Excel data to the generated excel file
     */
    private void fillExcelData() {
        /*add header*/
        addLabel(excelSheet, 0, 0, "Purchase by Supplier", writableCellFormatBold);
        // The second row names the user only when a real user filter is set.
        if (!TextUtils.isEmpty(UserId) && !UserId.equals("0"))
            addLabel(excelSheet, 0, 1, strRangeDate + " - " + Username, writableCellFormatBold);
        else
            addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
        // The variable col is passed as the row argument of addLabel. Trace: the store name goes
        // to row 2, col++ makes it 3, the next col++ leaves row 3 empty and makes it 4, so the
        // headers go to row 4.
        int col = 2;
        addLabel(excelSheet, 0, col++, prefStores.getStoreName(), writableCellFormatBold);
        col++;
        /*add tables*/
        addLabel(excelSheet, 0, col, "Item Name", writableCellFormatBold);
        addLabel(excelSheet, 1, col, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 2, col, "Paid", writableCellFormatBold);
        addLabel(excelSheet, 3, col, "Amount", writableCellFormatBold);
        double sumQty = 0, sumPaid = 0, sumAmount = 0;
        // col is raised before each write, so the first item lands on row 5; with three items the
        // rows are 5, 6 and 7, and the TOTAL row goes on row 8.
        for (int i = 0; i < purchaseSupplierList.size(); i++) {
            col++;
            PurchaseBySupplierReportModel data = purchaseSupplierList.get(i);
            sumQty += data.getTotalQty();
            sumPaid += data.getPaid();
            sumAmount += data.getTotalAmount();
            addLabel(excelSheet, 0, col, data.getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, col, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), data.getTotalQty()), writableCellFormatRight);
            addLabel(excelSheet, 2, col, AppConstants.getAmountWithCurrencyFormat(data.getPaid()), writableCellFormatRight);
            addLabel(excelSheet, 3, col, AppConstants.getAmountWithCurrencyFormat(data.getTotalAmount()), writableCellFormatRight);
        }
        col++;

        // The Excel totals are summed from the rows written above, whatever columns are selected.
        addLabel(excelSheet, 0, col, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, col, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty), writableCellFormatRightBold);
        addLabel(excelSheet, 2, col, AppConstants.getAmountWithCurrencyFormat(sumPaid), writableCellFormatRightBold);
        addLabel(excelSheet, 3, col, AppConstants.getAmountWithCurrencyFormat(sumAmount), writableCellFormatRightBold);
        /* autosize the columns*/
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Autosize the columns of the sheet that have content
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        // Only the presence of a non-empty cell matters: longestStrLen ends up -1 only when every
        // cell in the column is empty, and such columns are skipped.
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) continue; // Ignore empty columns

            int longestStrLen = -1;
            for (Cell cell : cells) {
                // The comparison uses the untrimmed length while the stored value is trimmed, so a
                // cell holding only spaces can still mark the column as having content.
                if (cell.getContents().length() <= longestStrLen) continue; // Ignore cells that aren't beating the current
                String cellStr = cell.getContents();
                if (cellStr == null || cellStr.isEmpty()) continue; // Ignore null or empty contents
                longestStrLen = cellStr.trim().length(); // Found a new longest string
            }

            if (longestStrLen == -1) continue; // All cells were null or blank. Move to next col.

            CellView cv = sheet.getColumnView(i); // Autosize the column
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    /**
     * add Number to row
     */
    private void addNumber(WritableSheet sheet, int column, int row, double number, WritableCellFormat writableCellFormat) {
        // Writes a numeric cell, as opposed to the text cells written by addLabel; write errors
        // are printed.
        jxl.write.Number numNumber;
        numNumber = new jxl.write.Number(column, row, number, writableCellFormat);
        try {
            sheet.addCell(numNumber);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * add String to row
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat writableCellFormat) {
        Label label;
        // The jxl Label constructor takes the column before the row, matching this method's
        // parameter order.
        label = new Label(column, row, s, writableCellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * add String to row with border
     */
    private void addLabel(WritableSheet sheet, int column, int row, String
            s, WritableCellFormat writableCellFormat, Border
                                  border, BorderLineStyle lineStyle) {

        //set border for cell
        try {
            // The border is set on the format object passed in, so every cell that shares that
            // format also gets the border.
            writableCellFormat.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, s, writableCellFormat);

        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Close workbook and file
     */
    private void closeExcel() {

        // The flag records whether workbook.write succeeded, so the user sees either the file
        // chooser or the export-failed message.
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        try {
            // FileProvider.getUriForFile needs this authority to match a provider declared in the
            // manifest, or it throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.zalremex.stockinventory.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            // The Excel MIME type lets the chooser list apps that can open the sheet.
            intent.setDataAndType(
                    uri, "application/vnd.ms-excel");
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                startActivity(Intent.createChooser(intent, "Open file"));
            }
            // The workbook is closed after the chooser is started, so the open intent is sent
            // before close runs.
            workbook.close();
            if (outputStream != null)
                outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Right-aligned bold style shared by the subtotal and grand-total cells.
     */
    public String numberStyle() {
        return "style=\"text-align:right;font-weight:bold;\"";
    }

    /*On pressing back in webview goto to previous view*/
    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one press triggers one goBack instead of two.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView wb = (WebView) view;
                if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
                    wb.goBack();
                    return true;
                }
            }
            return false;
        }
    }

    /*build the report table in the background and show it in the web view*/
    private class GenerateTables {
        private final Context mContext;
        /**
         * The activity is held through a SoftReference, and the build is skipped if it is gone or
         * finishing when the constructor runs.
         */
        private final SoftReference<PurchaseBySupplierReportActivity> activityReference;

        GenerateTables(PurchaseBySupplierReportActivity context) {
            mContext = context;
            activityReference = new SoftReference<>(context);
            final PurchaseBySupplierReportActivity activity = activityReference.get();
            if (activity == null || activity.isFinishing()) return;
            disposable.add(Observable.fromCallable(() -> {
                // Builds run one at a time. createTable appends to tableHtml with +=, so both
                // strings must be cleared before each rebuild. Without this, saving new columns
                // would show the old table followed by the new one.
                synchronized (PurchaseBySupplierReportActivity.this) {
                    tableReady = false;
                    htmlData = "";
                    tableHtml = "";
                    createTable(mContext);
                    tableReady = true;
                }
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                // activity was captured when the constructor ran, so this check stops the load
                // into the WebView once that activity is finishing.
                if (activity == null || activity.isFinishing()) return;
                try {
                    // The WebView settings and client are set again on every rebuild.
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
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        }
                    });
                    // Loads the freshly built page from the htmlData string, with the same fixed
                    // base URL that generatePDF uses.
                    binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));
        }

    }
}
