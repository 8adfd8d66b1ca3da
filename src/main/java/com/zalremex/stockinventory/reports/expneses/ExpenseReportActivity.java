/*
 * Shows a store's expenses for a date range as an HTML table in a web view, and exports the same
 * data as a PDF print file or an Excel sheet. init loads the rows from the database and creates
 * GenerateTables. On an io thread, GenerateTables fills an asset template through createTable and
 * getValue, then loads the page on the main thread. The column dialog toggles Headers entries and,
 * on Save, stores them and rebuilds the table. htmlData, tableHtml and the two running totals are
 * shared between these steps, and tableReady blocks PDF export until a build has finished.
 */
package com.zalremex.stockinventory.reports.expneses;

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
 * Receives column toggle clicks from ExportreportAdapter through onItemOptionClick while the
 * column dialog is open.
 */
public class ExpenseReportActivity extends BaseActivity implements OnItemOptionClickListener {
    ActivityExpenseReportBinding binding;
    AppDatabase appDatabase;

    Dialog dialog;
    DialogColumnChooseBinding columnBinding;
    /**
     * Column definitions from the intent. The index of each entry decides which field getValue
     * returns for it, and its selected flag decides whether the column is rendered.
     */
    List<Headers> headers;
    ExportreportAdapter adapter;
    /**
     * Epoch millisecond bounds of the report, read from the intent with 0 when absent; they feed
     * the database query and the period text.
     */
    long startDate, endDate;
    /**
     * Rows in query order. createTable closes a sub total group whenever a row's store id differs
     * from the row before, so rows of one store must be adjacent to get one group per store.
     */
    ArrayList<ExpensesReportModel> expensesReportModelArrayList = new ArrayList<>();

    /**
     * Day/month/year format in the default locale for the date column of the HTML table; it is
     * used on the io thread during builds.
     */
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * The workbook and its single sheet live across initExcel, fillExcelData and closeExcel, so
     * one export must call these three in that order.
     */
    private WritableSheet excelSheet;
    private WritableWorkbook workbook;
    /**
     * Target file of the workbook, later shared through FileProvider; outputStream is only closed
     * in closeExcel when it is not null.
     */
    File file;
    OutputStream outputStream;

    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatRow;
    /**
     * writableCellFormatRowRed and writableCellFormatRowGreen share the same black, wrapping Times
     * 10 font; the Green one formats the date and name cells.
     */
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    /**
     * The right aligned formats hold the amount column, and the bold one marks the grand total
     * amount.
     */
    private WritableCellFormat writableCellFormatRightBold;
    private WritableCellFormat writableCellFormatRight;
    /**
     * Bold wrapping format for the title lines, the column headings and the TOTAL label in the
     * sheet.
     */
    private WritableCellFormat writableCellFormatBold;
    private ProgressBar pgsBar;
    String title = "";
    String strRangeDate = "";
    /**
     * Set once any column is toggled; the dialog's Save persists and rebuilds only when it is
     * true.
     */
    boolean isChange = false;
    /**
     * Grand total of the amount column, summed as a side effect of getValue on column index 4 and
     * printed in the table footer.
     */
    double totalExpense = 0;
    float textSize = 12;
    /**
     * Running sum for the current store group, reset whenever createTable starts a new group, and
     * printed in each Sub Total row.
     */
    double grpTotal = 0;
    /**
     * Current store read in setToolbar; its name appears in the screen header, the PDF filter line
     * and the Excel sheet.
     */
    Stores prefStores;

    /**
     * Full page HTML: the template with the table inserted. generatePDF edits it further in place.
     */
    String htmlData = "";
    /**
     * Written on the io thread and read on the main thread, hence volatile. It is false during a
     * build and before any build, so generatePDF refuses to print a partial page.
     */
    volatile boolean tableReady = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    public void setViewListener() {
    }


    public void setToolbar() {
        // Title from the intent. htmlText turns a null title into an empty string in the PDF
        // header.
        title = getIntent().getStringExtra("title");
        // The action bar calls are wrapped, so an exception there only prints a stack trace and
        // the rest of the setup still runs.
        try {
            setSupportActionBar(binding.toolbar.toolbar1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.toolbar.toolbar1.setNavigationIcon(R.drawable.ic_back);
            getSupportActionBar().setElevation(0.0f);
            binding.toolbar.toolbarTitle.setText(title);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.toolbar.toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Glide.with(this).load(R.drawable.nodata_reports).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_records_founds));
        // The transparent background lets the activity layout show behind the loaded report page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);

        prefStores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(prefStores.getStoreName());
    }

    @Override
    public void onBackPressed() {
        // The back action runs through the shared ad flow, and the activity finishes only when
        // that flow calls BackScreen.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    public void init() {
        dialog = new Dialog(this);
        // Column list passed by the caller. The table, the dialog adapter and Cancel's restore all
        // read and change these same objects.
        headers = getIntent().getParcelableArrayListExtra("list");
        appDatabase = AppDatabase.getAppDatabase(this);
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        // The query runs here on the calling thread before any table build is created, so
        // GenerateTables sees the complete list.
        expensesReportModelArrayList.addAll(appDatabase.expensDao().
                getExpenseReport(AppPref.getCurrentStore().getStoreId(), startDate, endDate));
        // An empty result creates no build and shows the no-data view instead, which leaves
        // tableReady false.
        if (expensesReportModelArrayList.size() > 0) {
            new GenerateTables(this);
        }
        binding.nodata.nodata.setVisibility(expensesReportModelArrayList.size() > 0 ? View.GONE : View.VISIBLE);
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT) + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);
    }

    private void openDialog() {
        // The dialog view is inflated anew on every open, so the adapter and button listeners bind
        // to fresh views each time.
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        setAdapter();
        // Every column's selected flag and isChange are captured before the user toggles anything,
        // so Cancel can restore both exactly.
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        final boolean changeBefore = isChange;
        columnBinding.btnCancel.setOnClickListener(view -> {
            for (int k = 0; k < selectedBefore.length; k++) {
                headers.get(k).setSelected(selectedBefore[k]);
            }
            isChange = changeBefore;
            dialog.dismiss();
        });
        // The dialog closes first. Headers are stored and the table rebuilt only when isChange is
        // set, and isChange is not cleared here.
        columnBinding.btnSave.setOnClickListener(view -> {
            dialog.dismiss();
            if (isChange) {
                AppPref.setExportHeaders(headers);
                // No rebuild runs for an empty report, matching init, so the no-data view stays in
                // place.
                if (expensesReportModelArrayList.size() > 0) {
                    new GenerateTables(this);
                }
            }
        });

    }

    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }


    @Override
    public void onItemOptionClick(int pos) {
        // Flips the flag of the clicked column in the shared headers list, so both createTable and
        // Cancel's restore see the change.
        if (headers.get(pos).isSelected())
            headers.get(pos).setSelected(false);
        else
            headers.get(pos).setSelected(true);
        isChange = true;
        adapter.notifyDataSetChanged();
    }


    /**
     * A date of 0 means unset and gives an empty string instead of the epoch day.
     */
    public static String getFormattedDate(long date, DateFormat format) {
        return date == 0 ? "" : format.format(new Date(date));
    }

    /**
     * Maps a column index to a field of one row: 0 date, 1 expense id, 2 store id, 3 name, 4
     * amount. Any other index gives an empty cell.
     */
    public String getValue(int lineNumber, int position) {

        if (position < expensesReportModelArrayList.size()) {
            if (lineNumber == 0) {
                return getFormattedDate(expensesReportModelArrayList.get(position).getExpenseDateTime(), REMINDER_DATE_FORMAT_);
            } else if (lineNumber == 1) {
                return expensesReportModelArrayList.get(position).getExpensesId();
            } else if (lineNumber == 2) {
                return expensesReportModelArrayList.get(position).getStoreId();
            } else if (lineNumber == 3) {
                return expensesReportModelArrayList.get(position).getName();
            } else if (lineNumber == 4) {
                // Rendering column 4 adds the amount to both totals, so the totals depend on that
                // column being selected and on each row being rendered once per build. Example:
                // amounts 10 and 15 of one store leave grpTotal and totalExpense at 25.
                totalExpense = totalExpense + expensesReportModelArrayList.get(position).getExpenseAmount();
                grpTotal += expensesReportModelArrayList.get(position).getExpenseAmount();
                return AppConstants.getAmountWithCurrencyFormat(expensesReportModelArrayList.get(position).getExpenseAmount());
            } else {
                return "";
            }
        } else {
            if (lineNumber == 0) {
                return "";
            } else if (lineNumber == 1) {
                return "";
            } else if (lineNumber == 2) {
                return "";
            } else if (lineNumber == 3) {
                return "";
            } else if (lineNumber == 4) {
                // Plain concatenation of the double, for example "25.0", without the currency
                // format used for row amounts.
                return "" + totalExpense;
            } else {
                return "";
            }

        }
    }

    public String tableHeader(String value) {
        return "<th>" + htmlText(value) + "</th>";
    }

    /**
     * Total columns are right aligned and all others centered; the value is escaped before
     * insertion.
     */
    public String tableValue(String value, boolean isTotal) {
        return "<td style=\"text-align:" + (isTotal ? "right" : "center") + "\">" + htmlText(value) + "</td>";
    }

    private static String htmlText(String value) {
        // TextUtils.htmlEncode escapes characters such as <, > and & so store names and titles
        // appear as text. Null becomes an empty string.
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /**
     * Table markup built by createTable. It is cleared before each build and then put into
     * htmlData in place of #tableContent.
     */
    String tableHtml = "";

    // Builds the report HTML off the main thread, then shows it in the web view.
    private class GenerateTables {
        private final SoftReference<ExpenseReportActivity> activityReference;
        private final Context mContext;

        /**
         * The work starts inside the constructor, so creating the object is enough to schedule a
         * build. Its subscription goes into the activity's disposable container.
         */
        GenerateTables(ExpenseReportActivity context) {
            this.mContext = context;
            activityReference = new SoftReference<>(context);
            ExpenseReportActivity activity = activityReference.get();
            // No build is scheduled for an activity that is already finishing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ((ExpenseReportActivity) mContext).disposable.add(Observable.fromCallable(() -> {
                // Builds run one at a time. createTable appends to tableHtml and replaces a
                // placeholder in htmlData, so both must be cleared before each rebuild. Otherwise
                // a second build after a column change would repeat the table.
                synchronized (ExpenseReportActivity.this) {
                    tableReady = false;
                    htmlData = "";
                    tableHtml = "";
                    createTable(mContext);
                    tableReady = true;
                }
                // The returned value is ignored; fromCallable emits it once so that the main
                // thread step runs.
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        // The page load is skipped if the activity began finishing while the build
                        // ran.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        try {
                            // The settings are applied on every load. JavaScript and file access
                            // are enabled for the template page, and zoom works by gesture with no
                            // on-screen buttons.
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
                                public void onPageFinished(WebView view, final String url) {
                                    super.onPageFinished(view, url);
                                }

                                public void onReceivedError(WebView webView, int i, String str, String str2) {
                                }
                            });
                            // htmlData is loaded as a string, and the base URL resolves relative
                            // references inside the template.
                            binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }));
        }


    }

    /**
     * Inline style for sub total and footer amounts: right aligned and bold.
     */
    public String numberStyle() {
        return "style=\"" + "text-align:right;font-weight:bold;" + "\"";
    }


    /**
     * Runs on the io thread under the activity lock and writes htmlData, tableHtml and both
     * totals. The output has a thead of selected titles, then a store name row, then data rows in
     * store groups each ended by a Sub Total row, then a tfoot with the grand total.
     */
    private void createTable(Context context) {


        // The template is read again on every build, so the #tableContent placeholder is present
        // each time.
        htmlData = convertToHtmlString(context, "index-temp.html");
        String tempStoreId = "";
        String tempStoreName = "";
        int totalLength = expensesReportModelArrayList.size();
        if (expensesReportModelArrayList.size() > 0) {
            // The first row's store seeds the grouping, so the first group gets no Sub Total row
            // before its rows.
            tempStoreId = expensesReportModelArrayList.get(0).getStoreId();
            tempStoreName = expensesReportModelArrayList.get(0).getStoreName();
        }
        tableHtml = tableHtml + ("<thead><tr>");
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected()) {
                tableHtml = tableHtml + tableHeader(headers.get(i).getTitle());
            }
        }
        tableHtml = tableHtml + (" </tr></thead><tbody>");
        tableHtml = tableHtml + ("<tr>");

        // Both totals restart at zero, and getValue adds to them while the rows below are
        // rendered.
        grpTotal = 0.0;
        totalExpense = 0.0;
        for (int i = 0; i < headers.size(); i++) {
            // Column 0, if selected, carries the group labels: the store name here, Sub Total and
            // TOTAL below. Other selected columns get empty cells so each row lines up with the
            // header.
            if (headers.get(i).isSelected() && (i == 0)) {
                tableHtml = tableHtml + ("<td><b>" + htmlText(tempStoreName) + "</b></td>");
            } else {
                if (headers.get(i).isSelected()) {
                    tableHtml = tableHtml + "<td></td>";
                } else {
                    tableHtml = tableHtml + "";
                }

            }
        }

        tableHtml = tableHtml + ("</tr>");
        for (int i = 0; i < totalLength; i++) {

            tableHtml = tableHtml + (" <tr>");
            // A new store starts: close the previous group with its sub total and open a new group
            if (!tempStoreId.equals(expensesReportModelArrayList.get(i).getStoreId())) {
                Log.e("MyIDs", expensesReportModelArrayList.get(i).getStoreId() + ",tempStoreId=" + tempStoreId);
                tempStoreId = expensesReportModelArrayList.get(i).getStoreId();
                String tempStoreName1 = expensesReportModelArrayList.get(i).getStoreName();

                tableHtml = tableHtml + ("<tr>");
                for (int j = 0; j < headers.size(); j++) {
                    // The sub total amount goes into every selected column flagged isTotal.
                    // Unselected columns get no cell at all.
                    if (headers.get(j).isSelected() && headers.get(j).isTotal) {
                        tableHtml = tableHtml + ("<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotal) + "</td>");
                    } else {
                        if (headers.get(j).isSelected() && (j == 0)) {
                            tableHtml = tableHtml + ("<td><b>Sub Total:</b></td>");
                        } else {
                            if (headers.get(j).isSelected()) {
                                tableHtml = tableHtml + "<td></td>";
                            }
                        }
                    }
                }

                tableHtml = tableHtml + ("</tr><tr>");

                // Reset after the old group's sub total is written and before the new group's rows
                // add to it.
                grpTotal = 0.0;
                for (int j = 0; j < headers.size(); j++) {
                    if (headers.get(j).isSelected() && (j == 0)) {
                        tableHtml = tableHtml + ("<td><b>" + htmlText(tempStoreName1) + "</b></td>");
                    } else {
                        if (headers.get(j).isSelected()) {
                            tableHtml = tableHtml + "<td></td>";
                        } else {
                            tableHtml = tableHtml + "";
                        }

                    }
                }
                tableHtml = tableHtml + ("</tr>");
            }

            // Each data row emits one cell per selected column in header order. getValue is keyed
            // by the header index j, not by the position among the selected columns.
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected()) {
                    String value = getValue(j, i);
                    tableHtml = tableHtml + tableValue(value, headers.get(j).isTotal());
                }
            }
            tableHtml = tableHtml + ("</tr>");
        }

        // The closing rows are written only for a non-empty list: the last group's Sub Total, then
        // the footer with totalExpense. In the example above they show 7 and 22.
        if (expensesReportModelArrayList.size() > 0) {
            tableHtml = tableHtml + ("<tr>");
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected() && headers.get(i).isTotal) {
                    tableHtml = tableHtml + ("<td " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(grpTotal) + "</td>");
                } else {
                    if (headers.get(i).isSelected() && (i == 0)) {
                        tableHtml = tableHtml + ("<td><b>Sub Total:</b></td>");
                    } else {
                        if (headers.get(i).isSelected()) {
                            tableHtml = tableHtml + "<td></td>";
                        }
                    }
                }

            }
            tableHtml = tableHtml + ("</tr>");
            tableHtml = tableHtml + ("<tfoot><tr>");
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected() && headers.get(i).isTotal) {
                    tableHtml = tableHtml + ("<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalExpense) + "</th>");
                } else {
                    if (headers.get(i).isSelected() && (i == 0)) {
                        tableHtml = tableHtml + ("<th>TOTAL:</th>");
                    } else {
                        if (headers.get(i).isSelected()) {
                            tableHtml = tableHtml + "<th></th>";
                        }
                    }
                }

            }
            tableHtml = tableHtml + ("</tr></tfoot>");
        }


        // The replacement result is both stored in htmlData and written to the log.
        Log.e("htmlData", htmlData = htmlData.replace("#tableContent", tableHtml));
    }


    /**
     * Reads a text asset as UTF-8 and joins its lines with the line breaks removed; for example,
     * lines "<p>" and "a</p>" give "<p>a</p>". A read failure is printed, and the text read up to
     * that point is returned.
     */
    public String convertToHtmlString(Context context, String templateReport) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(templateReport);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // Lets the back key navigate back inside the web view history.
    class backInWB implements View.OnKeyListener {
        /**
         * Consumes only key-down events of the back key while the web view has history. Every
         * other event returns false, so normal key handling runs.
         */
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) view;
                if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The column dialog opens only if it is not already showing, so one Dialog never gets a
        // second view bound while open.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }
        if (id == R.id.menu_excel) {
            // Export stops here for an empty report, before any file work starts.
            if (expensesReportModelArrayList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // The export folder is cleared through AppConstants before the new file name is built.
            AppConstants.deleteRootFolder(ExpenseReportActivity.this);
            String fileName = AppConstants.getExcelFileName(getString(R.string.expenses));
            try {
                GenerateExcel(fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            generatePDF();
        }
        // Every branch falls through to the superclass call except the empty Excel case, which
        // returns false.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints the page that is already built. It adjusts htmlData for print, fills the filter and
     * title placeholders, and loads the page into an off-screen WebView. When loading finishes,
     * AppConstants creates a print job file from it.
     */
    public void generatePDF() {
        if (expensesReportModelArrayList.size() == 0) {
            AppConstants.showToast(getString(R.string.no_records_founds));
            return;
        }
        // tableReady is false during a build and before any build, so a half-filled htmlData is
        // never printed.
        if (!tableReady) {
            AppConstants.showToast("Report is still loading");
            return;
        }
        try {
            WebView webView = new WebView(ExpenseReportActivity.this);
            // These edits stay in the htmlData field. A second PDF request finds #filter and
            // #headerTitle already filled, and only a rebuild through GenerateTables restores the
            // template text.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            // The period text and store name, escaped, replace the #filter placeholder.
            htmlData = htmlData.replace("#filter", htmlText(strRangeDate + " - " + prefStores.getStoreName()));
            htmlData = htmlData.replace("#headerTitle", htmlText(title));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new backInWB());
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView webView, final String str) {
                    super.onPageFinished(webView, str);
                    // The print file is made only after loading completes, so the whole page is
                    // rendered. Its name is the current time in milliseconds.
                    AppConstants.createWebPrintJobfile(ExpenseReportActivity.this, webView, binding.Frame, System.currentTimeMillis() + "", true);
                }

                public void onReceivedError(WebView webView, int i, String str, String str2) {
                }
            });
            webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the workbook on the main thread and fills it on an io thread. It then writes, opens
     * and closes it back on the main thread, with the progress bar shown during the io step.
     */
    private void GenerateExcel(String fileName) {
        binding.progressBar.setVisibility(View.VISIBLE);
        initExcel(fileName);

        disposable.add(Observable.fromCallable(() -> {
            try {
                // A failure while filling is printed, so the main thread step still runs and
                // writes whatever cells were added.
                fillExcelData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    binding.progressBar.setVisibility(View.GONE);
                    closeExcel();
                })
        );

    }


    /**
     * Creates the file-backed workbook with US locale settings, its one sheet, and the cell
     * formats used by fillExcelData.
     */
    private void initExcel(String fileName) {
        WorkbookSettings workbookSettings = new WorkbookSettings();
        workbookSettings.setLocale(Locale.US);

        file = new File(AppConstants.getRootFile(this), fileName);

        try {
            workbook = Workbook.createWorkbook(file, workbookSettings);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // The sheet is created at index 0 and read back from that index.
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

        WritableFont writableFont2 = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(writableFont2);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFont2Green = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(writableFont2Green);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(headerFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(headerFontRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(headerFontGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerFontBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(headerFontBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerFontINGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(headerFontINGreen);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont headerFontOUTRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(headerFontOUTRed);

        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontRightBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(writableFontRightBold);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFontRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(writableFontRight);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFontBold = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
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
     * Uses a fixed three-column layout. Rows 0 to 2 hold the title, period and store name, row 3
     * stays empty, and row 4 holds the Date, Name and Amount headings. Data starts at row 5 and
     * the TOTAL row follows the last data row. Example: three expenses fill rows 5 to 7 and put
     * TOTAL in row 8.
     */
    private void fillExcelData() {
        int totalLength = expensesReportModelArrayList.size();
        int caliR = 4;

        addLabel(excelSheet, 0, 0, "Expenses", writableCellFormatBold);
        addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
        addLabel(excelSheet, 0, 2, prefStores.getStoreName(), writableCellFormatBold);
        addLabel(excelSheet, 0, caliR, "Date", writableCellFormatBold);
        addLabel(excelSheet, 1, caliR, "Name", writableCellFormatBold);
        addLabel(excelSheet, 2, caliR, "Amount", writableCellFormatBold);

        double excelTotal = 0;
        for (int i = 0; i < totalLength; i++) {
            caliR++;
            ExpensesReportModel item = expensesReportModelArrayList.get(i);
            excelTotal += item.getExpenseAmount();
            // Dates here use Constant.RANGE_DATE_FORMAT through AppConstants, not the
            // day/month/year format of the HTML table.
            addLabel(excelSheet, 0, caliR, AppConstants.getFormattedDate(item.getExpenseDateTime(), Constant.RANGE_DATE_FORMAT), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, caliR, item.getName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, caliR, AppConstants.getAmountWithCurrencyFormat(item.getExpenseAmount()), writableCellFormatRight);
        }
        caliR++;
        addLabel(excelSheet, 0, caliR, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, caliR, "", writableCellFormatRowGreen);
        // The total is summed from the rows listed above, independent of the chosen columns.
        addLabel(excelSheet, 2, caliR, AppConstants.getAmountWithCurrencyFormat(excelTotal), writableCellFormatRightBold);


        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Marks a column autosized if it has at least one non-empty cell. longestStrLen stays -1 only
     * when every cell in the column is empty, and that column is skipped. Example: the Name column
     * has an empty cell in the TOTAL row but names above it, so it is still autosized.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {

        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);

            if (cells.length == 0) {
                continue;
            }

            int longestStrLen = -1;

            for (Cell aCell : cells) {

                int tmp = aCell.getContents().length();

                if (tmp > longestStrLen) {
                    String contents = aCell.getContents();
                    if (contents == null || contents.isEmpty()) {
                        continue;
                    }
                    longestStrLen = contents.trim().length();
                }
            }

            if (longestStrLen == -1) {
                continue;
            }

            // The changed view is written back with setColumnView to apply autosizing to that
            // column.
            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);

        }
    }

    /**
     * Adds a numeric cell. A write failure is printed and that cell is left out.
     */
    private void addNumber(WritableSheet excelSheet, int column, int row, double value, WritableCellFormat callF) {
        jxl.write.Number number = new jxl.write.Number(column, row, value, callF);
        try {
            excelSheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a text cell. A write failure is printed and that cell is left out, so the export
     * carries on.
     */
    private void addLabel(WritableSheet excelSheet, int column, int row, String content, WritableCellFormat format) {
        Label label = new Label(column, row, content, format);
        try {
            excelSheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the border on the passed format object itself before adding the cell, so every cell
     * sharing that format gets the same border.
     */
    private void addLabel(WritableSheet excelSheet, int column, int row, String content, WritableCellFormat format, Border border, BorderLineStyle borderLineStyle) {
        try {
            format.setBorder(border, borderLineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, content, format);
        try {
            excelSheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread after filling. If the write fails, a snackbar is shown. If it
     * succeeds, the file is shared through FileProvider and offered to apps that open Excel files.
     * The workbook is closed in both cases.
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
                // The authority must match the FileProvider declared by the app, and the file must
                // lie inside one of its configured paths.
                Uri uri = FileProvider.getUriForFile(this,
                        "com.zalremex.stockinventory.provider",
                        file);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Read and write grants let the chosen viewer open the content URI without storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                // A chooser is shown, so the user picks the viewing app each time.
                startActivity(Intent.createChooser(intent, "Open file"));
            }

            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }

        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }

    }

}
