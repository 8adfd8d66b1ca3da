/*
 * Shows a store's document transactions for a date range as an HTML table in a WebView, and
 * exports the same rows to PDF or to an Excel sheet. init loads the rows for the current store and
 * the intent's start and end dates, then GenerateTables runs createTable on an io thread and loads
 * the finished page on the main thread. createTable fills an asset template: it asks getValue for
 * each selected column of each row and adds a footer of totals. The settings menu opens a dialog
 * whose toggles change the headers' selection; Save stores them and rebuilds the table.
 * generatePDF prints htmlData only after tableReady is set, while the Excel export writes all
 * fourteen columns whatever is selected and sums its own totals.
 */
package com.zalremex.stockinventory.reports.listofdoctransaction;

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
 * Implements OnItemOptionClickListener so the column-choice adapter can report taps back through
 * onItemOptionClick. The headers list is shared in place between that adapter, createTable and the
 * saved preference.
 */
public class ListOfDocumentTransactionsActivity extends BaseActivity implements OnItemOptionClickListener {

    ActivityExpenseReportBinding binding;
    /**
     * Used only for column 0 of the on-screen table. The Excel export formats dates with
     * Constant.RANGE_DATE_FORMAT instead.
     */
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat(
            "dd/MM/yyyy", Locale.getDefault());
    private ProgressBar pgsBar;
    /**
     * The finished page, which is the asset template with #tableContent replaced. Each rebuild
     * resets it from the template. generatePDF then edits this field in place, so the placeholders
     * it replaces stay replaced until the next rebuild.
     */
    String htmlData = "";

    AppDatabase appDatabase;
    /**
     * Filled once in init. getValue indexes it by row, and fillExcelData walks it in order.
     */
    ArrayList<listOfDocumentTranReport> listOfDocumentReportArrayList = new ArrayList<>();

    /**
     * title comes from the intent and later replaces #headerTitle in the PDF. strRangeDate is
     * built in init and is shown on screen, in the PDF filter line and in Excel row 1.
     */
    String title = "", strRangeDate = "";
    /**
     * Both default to 0 when the intent lacks the extra.
     */
    long startDate, endDate;

    DialogColumnChooseBinding columnBinding;
    Dialog dialog;

    /**
     * Set by any toggle in the column dialog, and Save rebuilds only when it is true. Only Cancel
     * restores it, to the value it had when the dialog opened. So after one saved change, later
     * Saves rebuild even without new toggles.
     */
    boolean isChange = false;
    ExportreportAdapter adapter;
    /**
     * Column definitions from the intent extra "list". An entry's index is the column number that
     * getValue and the footer switch on, so the order must match getValue's cases 0 to 13.
     */
    List<Headers> headers;
    /**
     * Running totals for columns 11, 12 and 13. getValue adds to them while the table is built,
     * and the footer reads them afterwards.
     */
    double totalCost = 0, totalSale = 0, totalQty = 0;

    float textSize = 12;
    String tableHtml = "";
    /**
     * Written by the io thread inside the synchronized build and read by generatePDF on the main
     * thread; volatile makes the write visible there. It stays false while a build is in progress
     * and when no build has run.
     */
    volatile boolean tableReady = false;
    double grpTotal = 0.00;
    /**
     * Current store, read in setToolbar. generatePDF and fillExcelData read its name, so it must
     * be set before either runs.
     */
    Stores prefStores;
    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void setToolbar() {

        title = getIntent().getStringExtra("title");

        // getSupportActionBar() can return null; the try keeps the rest of setToolbar running if
        // any of these calls throws.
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

        // Transparent so the layout behind the WebView shows through before and around the page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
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
        // finish runs only when the helper calls BackScreen, so the screen closes once that helper
        // is done.
        MainActivity.BackPressedAd(ListOfDocumentTransactionsActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });

    }

    @Override
    public void init() {

        dialog = new Dialog(this);
        // Must be non-null here, since openDialog and createTable index it directly.
        headers = getIntent().getParcelableArrayListExtra("list");

        appDatabase = AppDatabase.getAppDatabase(this);

        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);

        // Loaded synchronously before any build starts, so the list is complete by the time
        // GenerateTables reads it on the io thread.
        listOfDocumentReportArrayList.addAll(appDatabase.expensDao().getListOfDocumentsTransReport(AppPref.getCurrentStore().getStoreId(), startDate, endDate));

        // A build starts only for a non-empty list. With no rows, tableReady stays false and the
        // no-data view is shown instead.
        if (listOfDocumentReportArrayList.size() > 0)
            new GenerateTables(ListOfDocumentTransactionsActivity.this);

        binding.nodata.nodata.setVisibility(listOfDocumentReportArrayList.size() > 0 ? View.GONE : View.VISIBLE);

        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);
    }

    private void openDialog() {

        // The dialog view is inflated again on each open, which replaces columnBinding and,
        // through setAdapter, the adapter.
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        setAdapter();
        // The snapshot is taken after the adapter is bound but before any tap, so Cancel can
        // restore both the selections and isChange.
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        final boolean changeBefore = isChange;

        columnBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel undoes the toggles made since the dialog opened.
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
                // The toggles have already changed the shared headers in place, so Save only
                // persists them and, if any changed, starts a rebuild.
                dialog.dismiss();

                if (isChange) {
                    AppPref.setListOfDocumentTransaction(headers);
                    if (listOfDocumentReportArrayList.size() > 0)
                        new GenerateTables(ListOfDocumentTransactionsActivity.this);
                }
            }
        });
    }

    private void setAdapter() {

        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);

        // Passing this as the listener routes each row tap to onItemOptionClick.
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void onItemOptionClick(int pos) {

        if (headers.get(pos).isSelected())
            headers.get(pos).setSelected(false);
        else
            headers.get(pos).setSelected(true);

        isChange = true;
        // Redraws every row, because only the list's contents changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns "" for 0 so a missing date prints blank. Any other millisecond value is formatted
     * with the given format in the default time zone.
     */
    public static String getFormattedDate(long time, DateFormat dateFormat) {
        return time == 0 ? "" : dateFormat.format(new Date(time));
    }

    /**
     * Returns the text for column pos of row i. For a row inside the list it formats that row's
     * field, and for columns 11, 12 and 13 it also adds the raw number to totalQty, totalCost or
     * totalSale. Calling it twice for the same cell therefore counts that cell twice. A pos
     * outside 0 to 13 gives "".
     */
    public String getValue(int pos, int i) {

        if (i < listOfDocumentReportArrayList.size()) {
            if (pos == 0)
                return getFormattedDate(listOfDocumentReportArrayList.get(i).getDocumentDateTime(), REMINDER_DATE_FORMAT_);
            else if (pos == 1)
                return listOfDocumentReportArrayList.get(i).getDocumentNumber();
            else if (pos == 2)
                return listOfDocumentReportArrayList.get(i).getComments();
            else if (pos == 3)
                return AppConstants.getDocumentType(listOfDocumentReportArrayList.get(i).getDocumentType());
            else if (pos == 4)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getUserName());
            else if (pos == 5)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getAddress());
            else if (pos == 6)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getPhoneNumber());
            else if (pos == 7)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getGroupName());
            else if (pos == 8)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getItemName());
            else if (pos == 9)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getItemDescription());
            else if (pos == 10)
                return String.valueOf(listOfDocumentReportArrayList.get(i).getItemBarcode());
            else if (pos == 11) {
                // Adds the raw quantity, not the formatted text. Example: rows with 2 and 3.5
                // leave totalQty at 5.5 after both are built.
                totalQty += listOfDocumentReportArrayList.get(i).getItemQuantity();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), listOfDocumentReportArrayList.get(i).getItemQuantity());
            } else if (pos == 12) {
                totalCost += listOfDocumentReportArrayList.get(i).getPurchaseAmount();
                return AppConstants.getAmountWithCurrencyFormat(listOfDocumentReportArrayList.get(i).getPurchaseAmount());
            } else if (pos == 13) {
                totalSale += listOfDocumentReportArrayList.get(i).getSalesAmount();
                return AppConstants.getAmountWithCurrencyFormat(listOfDocumentReportArrayList.get(i).getSalesAmount());
            }
        } else {
            // Reached only when i is at or past the list size. Columns 11 to 13 then return the
            // running total joined as plain unformatted text, for example "5.5". createTable's
            // loop stops before this index.
            if (pos == 0 || pos == 1 || pos == 2 || pos == 3 || pos == 4 || pos == 5 || pos == 6 || pos == 7 || pos == 8 || pos == 9 || pos == 10)
                return "";
            else if (pos == 11)
                return "" + totalQty;
            else if (pos == 12)
                return "" + totalCost;
            else if (pos == 13)
                return "" + totalSale;
        }

        return "";
    }

    /**
     * The constructor does all the work, so creating an instance is the whole call. The
     * subscription is added to disposable, inherited from BaseActivity.
     */
    private class GenerateTables {

        private final Context mContext;
        private final SoftReference<ListOfDocumentTransactionsActivity> activityReference;

        GenerateTables(ListOfDocumentTransactionsActivity activity) {
            mContext = activity;
            activityReference = new SoftReference<>(activity);

            // hintentory is captured once here, and the later check inside subscribe uses this
            // same reference, so between the two checks only isFinishing can change.
            ListOfDocumentTransactionsActivity hintentory = activityReference.get();
            if (hintentory == null || hintentory.isFinishing())
                return;

            // Build the table off the main thread, then load it into the WebView
            disposable.add(Observable.fromCallable(() -> {
                            // Builds run one at a time. createTable appends to tableHtml, so both
                            // strings must be cleared first or a rebuild would repeat the old table.
                            synchronized (ListOfDocumentTransactionsActivity.this) {
                                // tableReady is cleared before the strings, so generatePDF refuses
                                // to print while the page is half built.
                                tableReady = false;
                                htmlData = "";
                                tableHtml = "";
                                createTable(mContext);
                                tableReady = true;
                            }
                            // fromCallable does not accept a null result. subscribe ignores this
                            // value.
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {

                            // Runs on the main thread after the build finishes. A finishing
                            // activity gets nothing loaded into its WebView.
                            if (hintentory == null || hintentory.isFinishing())
                                return;

                            try {
                                // Settings are applied again on every rebuild. They only matter
                                // before the load below.
                                WebSettings webSettings = binding.webView.getSettings();

                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setAllowFileAccess(true);
                                webSettings.setLoadWithOverviewMode(true);
                                webSettings.setUseWideViewPort(true);
                                webSettings.setBuiltInZoomControls(true);
                                webSettings.setDisplayZoomControls(false);
                                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

                                // backInWB makes the Back key first step back through the
                                // WebView's history.
                                backInWB backinwb = new backInWB();
                                binding.webView.setOnKeyListener(backinwb);
                                binding.webView.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                    }

                                    @Override
                                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                                    }
                                });

                                String mimeType = "text/html";
                                String encoding = "UTF-8";

                                // Relative references in the template resolve against this file:
                                // base URL, which setAllowFileAccess permits.
                                binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, mimeType, encoding, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }));
        }

    }

    /**
     * The body loop must run before the footer, because the footer reads the totals that getValue
     * accumulates during that loop. tableHtml must be empty on entry; GenerateTables clears it.
     */
    private void createTable(Context mContext) {

        // Reads the template from assets again on each build, replacing whatever htmlData held.
        htmlData = convertToHtmlString(mContext, "index-temp.html");

        int count = listOfDocumentReportArrayList.size();

        tableHtml += "<thead><tr>";
        for (int i = 0; i < headers.size(); i++) {

            // Header cells use the same selection test as the body cells, so each row has the same
            // number of cells as the header.
            if (headers.get(i).isSelected()) {
                if (i == 0)
                    tableHtml += tableHeader(headers.get(i).getTitle());
                else
                    tableHtml += tableHeader(headers.get(i).getTitle());
            }
        }

        tableHtml += " </tr></thead><tbody>";

        tableHtml += "<tr>";

        // Zeroed before the rows so a rebuild does not add to the previous build's sums.
        grpTotal = 0;
        totalCost = 0;
        totalSale = 0;
        totalQty = 0;
        for (int j = 0; j < count; j++) {

            tableHtml += " <tr>";
            for (int i = 0; i < headers.size(); i++) {
                // Only selected columns ask for values. A column that is not selected adds nothing
                // to its total; the Excel total row sums the rows itself.
                if (headers.get(i).isSelected())
                    tableHtml += tableValue(getValue(i, j), headers.get(i).isTotal());
            }

            tableHtml += "</tr>";

        }
        // The footer is written only when rows exist. Example: with columns 0, 8 and 11 selected
        // and 11 marked isTotal, the footer reads "TOTAL:", an empty cell, then the formatted
        // quantity. If column 0 is not selected, no "TOTAL:" label appears.
        if (listOfDocumentReportArrayList.size() > 0) {

            tableHtml += "<tfoot><tr>";
            for (int i = 0; i < headers.size(); i++) {

                // The total columns are tested before the i == 0 case. A selected column 11 to 13
                // that is not marked isTotal falls through to an empty cell.
                if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 11)
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalQty) + "</th>";
                else if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 12)
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
                else if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 13)
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalSale) + "</th>";
                else if (headers.get(i).isSelected() && i == 0)
                    tableHtml += "<th>TOTAL:</th>";
                else if (headers.get(i).isSelected())
                    tableHtml += "<th></th>";

            }

            tableHtml += "</tr></tfoot>";
        }


        // If the template lacks "#tableContent", replace changes nothing and the page shows no
        // table. The whole page is also written to the log.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        Log.e("htmlData", htmlData);
    }

    public String tableHeader(String value) {

        String cStr = "<th>";

        cStr += value;

        cStr += "</th>";

        return cStr;

    }

    /**
     * Total columns are right aligned and the others centred. Example: tableValue("5", true) gives
     * <td style="text-align:right">5</td>.
     */
    public String tableValue(String value, boolean isTotal) {

        String cStr = "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">";

        cStr += value;

        cStr += "</td>";

        return cStr;
    }

    /**
     * Consumes only a Back key-down when the WebView has history. Every other key and action
     * returns false, so the activity's onBackPressed still gets Back once history is empty.
     */
    class backInWB implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;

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
     * Lines are joined with no separator, so line breaks in the asset are dropped; for example,
     * "a" and "b" on two lines become "ab". The literal strings generatePDF replaces must match
     * this joined text.
     */
    public String convertToHtmlString(Context context, String filename) {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;

        try {
            json = context.getAssets().open(filename);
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

        int i = item.getItemId();
        // Opens the dialog only when it is not already showing, so a second tap cannot inflate a
        // new view over the visible one.
        if (i == R.id.menu_settings) {

            if (!dialog.isShowing())
                openDialog();
        }
        if (i == R.id.menu_excel) {

            // Returning early keeps an empty workbook from being created.
            if (listOfDocumentReportArrayList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }

            AppConstants.deleteRootFolder(this);
            try {
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.transaction)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (i == R.id.menu_pdf) {
            generatePDF();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The two checks run in this order: an empty list gets the no-records toast, while a non-empty
     * list whose build has not finished gets the loading toast.
     */
    public void generatePDF() {
        if (listOfDocumentReportArrayList.size() == 0) {
            AppConstants.showToast(getString(R.string.no_records_founds));
            return;
        }
        if (!tableReady) {
            AppConstants.showToast("Report is still loading");
            return;
        }

        try {
            // A separate off-screen WebView is used, so the on-screen page keeps its styling.
            WebView webView = new WebView(this);

            // Each replace matches its literal text exactly and does nothing if the text is
            // absent. The changes are written back to htmlData.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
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

            backInWB backinwb = new backInWB();
            webView.setOnKeyListener(backinwb);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Printing starts only after the page has finished loading. The current time
                    // in milliseconds supplies the job's name.
                    AppConstants.createWebPrintJobfile(ListOfDocumentTransactionsActivity.this, view, binding.Frame, System.currentTimeMillis() + "", true);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }
            });

            String mimeType = "text/html";
            String encoding = "UTF-8";

            webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, mimeType, encoding, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order of steps: initExcel creates the workbook and formats on the calling thread,
     * fillExcelData runs on an io thread, and closeExcel writes and opens the file back on the
     * main thread. Exceptions in fillExcelData are caught, so closeExcel still runs with whatever
     * cells were added.
     */
    private void GenerateExcel(String fileName) {

        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(fileName);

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
                        .subscribe(isSuccess -> {

                            binding.progressBar.setVisibility(View.GONE);
                            closeExcel();

                        }));
    }

    /**
     * Shared by initExcel, fillExcelData and closeExcel across threads. They are valid only
     * between initExcel and closeExcel.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;

    File file;
    OutputStream outputStream;

    private WritableCellFormat
            writableCellFormatRow, writableCellFormatRowRed, writableCellFormatRowGreen, writableCellFormatRight, writableCellFormatRightBold,
            writableCellFormatHeader, writableCellFormatHeaderRed, writableCellFormatHeaderGreen, writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderOUT, writableCellFormatBold;

    /**
     * sheetname is used as the file name under AppConstants.getRootFile.
     */
    private void initExcel(String sheetname) {

        WorkbookSettings ws = new WorkbookSettings();
        // Fixes the workbook locale to US whatever the device locale is.
        ws.setLocale(Locale.US);
        file = new File(AppConstants.getRootFile(this), sheetname);

        try {
            workbook = Workbook.createWorkbook(file, ws);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The workbook holds a single sheet, at index 0, which every addLabel call writes to.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        WritableFont rowFont = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(rowFont);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont rowRedFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(rowRedFont);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont rowGreenFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(rowGreenFont);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(headerFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerRedFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(headerRedFont);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerGreenFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(headerGreenFont);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerBlueFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(headerBlueFont);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerINFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(headerINFont);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerOUTFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(headerOUTFont);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont rightBoldFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(rightBoldFont);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont rightFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(rightFont);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont boldFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(boldFont);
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
     * Rows 0 to 2 hold the title, the date range and the store name, row 3 is left blank, and row
     * 4 holds the headers. Data starts at row 5 and the total row follows it. Example: 3 records
     * fill rows 5, 6 and 7, and the total row is row 8.
     */
    private void fillExcelData() {

        addLabel(excelSheet, 0, 0, "Transactions History Report", writableCellFormatBold);
        addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
        addLabel(excelSheet, 0, 2, prefStores.getStoreName(), writableCellFormatBold);

        addLabel(excelSheet, 0, 4, "Date", writableCellFormatBold);
        addLabel(excelSheet, 1, 4, "No.", writableCellFormatBold);
        addLabel(excelSheet, 2, 4, "Comment", writableCellFormatBold);
        addLabel(excelSheet, 3, 4, "Type", writableCellFormatBold);
        addLabel(excelSheet, 4, 4, "Customer/Suppler", writableCellFormatBold);
        addLabel(excelSheet, 5, 4, "Address", writableCellFormatBold);
        addLabel(excelSheet, 6, 4, "Phone", writableCellFormatBold);
        addLabel(excelSheet, 7, 4, "Group", writableCellFormatBold);
        addLabel(excelSheet, 8, 4, "Item Name", writableCellFormatBold);
        addLabel(excelSheet, 9, 4, "Description", writableCellFormatBold);
        addLabel(excelSheet, 10, 4, "Barcode", writableCellFormatBold);
        addLabel(excelSheet, 11, 4, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 12, 4, "Cost", writableCellFormatBold);
        addLabel(excelSheet, 13, 4, "Sale", writableCellFormatBold);

        int mRow = 4;
        double sumQty = 0, sumCost = 0, sumSale = 0;
        for (int pos = 0; pos < listOfDocumentReportArrayList.size(); pos++) {
            // Incremented before writing, so the first record lands on row 5, below the header
            // row.
            mRow++;

            listOfDocumentTranReport mData = listOfDocumentReportArrayList.get(pos);
            sumQty += mData.getItemQuantity();
            sumCost += mData.getPurchaseAmount();
            sumSale += mData.getSalesAmount();
            addLabel(excelSheet, 0, mRow, AppConstants.getFormattedDate(mData.getDocumentDateTime(), Constant.RANGE_DATE_FORMAT), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, mRow, mData.getDocumentNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, mRow, mData.getComments(), writableCellFormatRowGreen);
            addLabel(excelSheet, 3, mRow, AppConstants.getDocumentType(mData.getDocumentType()), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, mRow, mData.getUserName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, mRow, mData.getAddress(), writableCellFormatRowGreen);
            addLabel(excelSheet, 6, mRow, mData.getPhoneNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, 7, mRow, mData.getGroupName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 8, mRow, mData.getItemName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 9, mRow, mData.getItemDescription(), writableCellFormatRowGreen);
            addLabel(excelSheet, 10, mRow, mData.getItemBarcode(), writableCellFormatRowGreen);
            addLabel(excelSheet, 11, mRow, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), mData.getItemQuantity()), writableCellFormatRight);
            addLabel(excelSheet, 12, mRow, AppConstants.getAmountWithCurrencyFormat(mData.getPurchaseAmount()), writableCellFormatRight);
            addLabel(excelSheet, 13, mRow, AppConstants.getAmountWithCurrencyFormat(mData.getSalesAmount()), writableCellFormatRight);
        }
        // Moves past the last data row. With an empty list the total row would be row 5.
        mRow++;

        addLabel(excelSheet, 0, mRow, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 2, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 3, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 4, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 5, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 6, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 7, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 8, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 9, mRow, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 10, mRow, "", writableCellFormatRowGreen);
        // These totals are summed from the rows written here, independent of the table build.
        addLabel(excelSheet, 11, mRow, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty), writableCellFormatRightBold);
        addLabel(excelSheet, 12, mRow, AppConstants.getAmountWithCurrencyFormat(sumCost), writableCellFormatRightBold);
        addLabel(excelSheet, 13, mRow, AppConstants.getAmountWithCurrencyFormat(sumSale), writableCellFormatRightBold);

        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Cells whose contents are empty are skipped. longestStrLen only shows whether a column has
     * any non-empty cell, and jxl's autosize sets the actual width. Example: a column with only
     * empty labels keeps its default width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            int longestStrLen = -1;

            if (cells.length == 0)
                continue;

            /* Find which cell contains the longest content */
            for (Cell cell : cells) {

                if ((cell.getContents().length() > longestStrLen)) {
                    String str = cell.getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }

            /* Skip columns without any content */
            if (longestStrLen == -1)
                continue;

            /* Let the column size itself to its content */
            CellView cellview = sheet.getColumnView(i);
            cellview.setAutosize(true);
            sheet.setColumnView(i, cellview);
        }
    }

    /**
     * Writes a numeric cell at (column, row). A failed add is printed and the cell is left out.
     */
    private void addNumber(WritableSheet sheet, int column, int row, double data, WritableCellFormat cellformat) {
        jxl.write.Number data1;
        data1 = new jxl.write.Number(column, row, data, cellformat);
        try {
            sheet.addCell(data1);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * jxl takes the column before the row. A WriteException is printed and that cell is simply
     * missing.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data, WritableCellFormat cellformat) {
        Label label = new Label(column, row, data, cellformat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on the format object passed in. That object is shared, so every cell using
     * it, earlier or later, shows the border.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data, WritableCellFormat cellformat, Border border, BorderLineStyle bordLineStyle) {
        try {
            cellformat.setBorder(border, bordLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, data, cellformat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The chooser opens only when write succeeded; otherwise a snackbar reports the failure.
     * workbook.close is attempted in both cases.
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

            // The authority string must match the FileProvider declared for the app, or no URI is
            // returned for the file.
            Uri path = FileProvider.getUriForFile(this, "com.zalremex.stockinventory.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The flags let the app chosen from the chooser read and write the file through the
            // content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(path, "application/vnd.ms-excel");

            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                startActivity(Intent.createChooser(intent, "Open file"));
            }

            workbook.close();

            if (outputStream != null) {
                outputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the footer's total cells so that sums are right aligned and bold.
     */
    public String numberStyle() {
        return "style=\"text-align:right;font-weight:bold;\"";
    }
}
