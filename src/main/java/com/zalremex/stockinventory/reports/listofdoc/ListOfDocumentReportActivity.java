/*
 * Shows a per-store report of documents within a date range and exports it as a PDF or an Excel
 * file. init loads the rows through the document DAO. GenerateTables then runs createTable on an
 * io thread, which fills a bundled HTML template, and loads the page into the on-screen WebView on
 * the main thread. A dialog lets the user toggle which header columns appear; saving persists the
 * choice and rebuilds the table. getValue and the footer share the running totals. tableReady
 * tells generatePDF whether htmlData is complete. The Excel path builds its own sheet with jxl and
 * computes its own sums.
 */
package com.zalremex.stockinventory.reports.listofdoc;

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
 * Implements OnItemOptionClickListener so the column-chooser adapter can report taps back here,
 * through onItemOptionClick.
 */
public class ListOfDocumentReportActivity extends BaseActivity implements OnItemOptionClickListener {
    ActivityExpenseReportBinding binding;
    /**
     * Filled once in init and indexed by row position in getValue, createTable and fillExcelData.
     */
    ArrayList<listOfDocumentReport> listOfDocumentReportArrayList = new ArrayList<>();
    /**
     * Read in setToolbar; its store name appears under the toolbar, in the PDF filter line and in
     * the third row of the Excel sheet.
     */
    Stores prefStores;
    /**
     * Created in initExcel, filled by fillExcelData on an io thread, then written and closed by
     * closeExcel.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private ProgressBar pgsBar;
    /**
     * Taken from the "title" intent extra; shown in the toolbar and substituted for #headerTitle
     * in the PDF.
     */
    String title = "";

    OutputStream outputStream;
    /**
     * The Excel file that initExcel creates; closeExcel turns it into a FileProvider URI for the
     * viewer intent.
     */
    File file;

    /**
     * All of these formats are built together in initExcel, so they exist only after that call.
     * fillExcelData must not run before it.
     */
    private WritableCellFormat writableCellFormatRow,
            writableCellFormatRowRed, writableCellFormatHeaderRed,
            writableCellFormatHeaderIN, writableCellFormatHeaderOUT,
            writableCellFormatRowGreen, writableCellFormatHeaderGreen,
            writableCellFormatHeaderBlue,
            writableCellFormatHeader, writableCellFormatBold, writableCellFormatRight, writableCellFormatRightBold;
    /**
     * Built in init as "Period from <start> to <end>". It is reused as the PDF filter text and as
     * the second row of the Excel sheet.
     */
    String strRangeDate = "";
    /**
     * Created once in init and reused for every column-chooser opening; onOptionsItemSelected
     * checks isShowing so it is never opened twice.
     */
    Dialog dialog;
    DialogColumnChooseBinding columnBinding;
    ExportreportAdapter adapter;
    /**
     * Set by any toggle in onItemOptionClick and restored by Cancel. Save checks it to decide
     * whether to persist and rebuild.
     */
    boolean isChange = false;
    /**
     * Column definitions from the "list" extra. A column's position in this list is the column
     * index getValue switches on (0 date through 7 sale amount). isSelected controls whether the
     * column appears; isTotal controls right alignment and a footer total.
     */
    List<Headers> headers;
    AppDatabase appDatabase;
    /**
     * Running totals filled by getValue while the table is built and read later by the footer.
     */
    double totalCost = 0, totalSale = 0, totalQty = 0;
    float textSize = 12f;
    long startDate, endDate;
    /**
     * Used only for the date column of the on-screen table. The Excel export formats dates with
     * Constant.RANGE_DATE_FORMAT instead.
     */
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    double grpTotal = 0;
    /**
     * htmlData holds the whole page built from the template. tableHtml holds only the table
     * fragment that replaces #tableContent.
     */
    String htmlData = "", tableHtml = "";
    /**
     * Volatile because the io thread writes it inside GenerateTables while generatePDF reads it on
     * the main thread.
     */
    volatile boolean tableReady = false;

    @Override
    public void setBinding() {
        // Every later view access goes through binding, so this must run before setToolbar and
        // init touch any view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    @Override
    public void setToolbar() {
        title = getIntent().getStringExtra("title");
        // A failure while setting up the action bar is only logged, so the empty-state view, store
        // name and back handler below are still set up.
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

        // Prepares the empty-state image and text here; init decides whether that view is visible.
        Glide.with(this).load(R.drawable.nodata_reports).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.no_records_founds));
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        prefStores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(prefStores.getStoreName());
        // Routes the toolbar arrow through onBackPressed, so both back paths go through the same
        // ad callback before finishing.
        binding.toolbar.toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setViewListener() {
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the helper calls BackScreen; until then it stays open.
        MainActivity.BackPressedAd(ListOfDocumentReportActivity.this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    @Override
    public void init() {
        // The dialog is created here, so openDialog must not be reached before init has run.
        dialog = new Dialog(this);
        // The report expects this extra to be present. openDialog, getValue's callers and
        // createTable all index into headers without a null check.
        headers = getIntent().getParcelableArrayListExtra("list");
        appDatabase = AppDatabase.getAppDatabase(ListOfDocumentReportActivity.this);

        // Both bounds default to 0 when the extra is missing and are passed unchanged to the query
        // and to the period label.
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        // The DAO query runs synchronously on whichever thread calls init, and only for the store
        // currently selected in AppPref.
        listOfDocumentReportArrayList.addAll(appDatabase.expensDao().
                getListOfDocumentsReport(AppPref.getCurrentStore().getStoreId(), startDate, endDate));
        // With no rows, no table is built. The web view stays empty and the line below shows the
        // empty-state view instead.
        if (listOfDocumentReportArrayList.size() > 0) {
            new GenerateTables(ListOfDocumentReportActivity.this);
        }
        binding.nodata.nodata.setVisibility(listOfDocumentReportArrayList.size() > 0 ? View.GONE : View.VISIBLE);
        strRangeDate = "Period from " + AppConstants.getFormattedDate(startDate, Constant.RANGE_DATE_FORMAT)
                + " to " + AppConstants.getFormattedDate(endDate, Constant.RANGE_DATE_FORMAT);
        binding.txtReportDateTime.setText(strRangeDate);

    }

    private void openDialog() {
        // A fresh binding is inflated on each opening, so the previous session's listeners and
        // adapter are discarded.
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this)
                , R.layout.dialog_column_choose, null, false);

        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The adapter is given the same headers list, so taps change the column objects in place
        // before Save or Cancel is pressed.
        setAdapter();
        // Snapshot of each column's selection at opening time, so Cancel can undo every toggle
        // made in this session.
        final boolean[] selectedBefore = new boolean[headers.size()];
        for (int k = 0; k < headers.size(); k++) {
            selectedBefore[k] = headers.get(k).isSelected();
        }
        // isChange is snapshotted too. For example, after an earlier save left it true, toggling
        // and cancelling returns it to true rather than false.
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
        // Save persists and rebuilds only when isChange is true. isChange is not reset here, so a
        // later Save with no toggles still persists and rebuilds.
        columnBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isChange) {
                    AppPref.setListOfDocument(headers);
                    // Without rows there is no table to rebuild, so only the column preference is
                    // stored.
                    if (listOfDocumentReportArrayList.size() > 0) {
                        new GenerateTables(ListOfDocumentReportActivity.this);
                    }
                }
            }
        });
    }

    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        // Passing this as the listener routes every row tap to onItemOptionClick with the tapped
        // position.
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    @Override
    public void onItemOptionClick(int pos) {
        // Flips the tapped column's selection. For example, a selected column 3 becomes
        // unselected. Any tap marks the dialog as changed, even if a second tap restores the
        // original state.
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);
        }
        isChange = true;
        // Redraws every row rather than just the tapped one.
        adapter.notifyDataSetChanged();
    }

    /**
     * A value of 0 is treated as "no date" and yields an empty string. Any other value is read as
     * epoch milliseconds and formatted with the given format.
     */
    public static String getFormattedDate(long date, DateFormat dateFormat) {
        if (date == 0) {
            return "";
        }
        Date date1 = new Date(date);
        return dateFormat.format(date1);
    }

    /**
     * Returns the text for column i of row pos. Columns 5, 6 and 7 also add the row's quantity,
     * cost or sale to the running totals, so calling them twice for the same row counts it twice;
     * createTable resets the totals before its loop. For example, quantities 2 and 3.5 leave
     * totalQty at 5.5. Because createTable asks only for selected columns, only selected total
     * columns accumulate, which matches the footer.
     */
    public String getValue(int i, int pos) {
        String value = "";
        if (pos < listOfDocumentReportArrayList.size()) {
            if (i == 0) {
                return getFormattedDate(listOfDocumentReportArrayList.get(pos).getDocumentDateTime(), REMINDER_DATE_FORMAT_);
            } else if (i == 1) {
                return String.valueOf(listOfDocumentReportArrayList.get(pos).getDocumentNumber());
            } else if (i == 2) {
                return listOfDocumentReportArrayList.get(pos).getComments();
            } else if (i == 3) {
                // The stored type code is mapped to its display text by
                // AppConstants.getDocumentType.
                return AppConstants.getDocumentType(listOfDocumentReportArrayList.get(pos).getDocumentType());
            } else if (i == 4) {
                return String.valueOf(listOfDocumentReportArrayList.get(pos).getUserName());
            } else if (i == 5) {
                // The sum is added before formatting. The returned text uses the configured number
                // of digits after the point, but the total keeps full precision.
                totalQty += listOfDocumentReportArrayList.get(pos).getItemQuantity();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                        listOfDocumentReportArrayList.get(pos).getItemQuantity());
            } else if (i == 6) {
                totalCost += listOfDocumentReportArrayList.get(pos).getPurchaseAmount();
                return AppConstants.getAmountWithCurrencyFormat(listOfDocumentReportArrayList.get(pos).getPurchaseAmount());
            } else if (i == 7) {
                totalSale += listOfDocumentReportArrayList.get(pos).getSalesAmount();
                return AppConstants.getAmountWithCurrencyFormat(listOfDocumentReportArrayList.get(pos).getSalesAmount());
            }
        } else if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            if (i == 5) {
                // Totals are returned as plain Java double text, for example "5.5", with no digit
                // or currency formatting.
                return "" + totalQty;
            } else if (i == 6) {
                return "" + totalCost;
            } else if (i == 7) {
                return "" + totalSale;
            }
        }
        // Reached for any column index outside 0 to 7, and for columns 0 to 4 past the last row.
        return value;
    }


    /**
     * One rebuild of the on-screen table. The constructor starts the background build at once and
     * adds its subscription to disposable; the page is loaded on the main thread when the build
     * completes.
     */
    private class GenerateTables {
        private final SoftReference<ListOfDocumentReportActivity> activityReference;
        private final Context mContext;

        /**
         * Work starts as soon as the object is constructed. Both HTML strings are cleared first,
         * on the io thread under a lock, because createTable appends to tableHtml, and a rebuild
         * would otherwise repeat the old table.
         */
        GenerateTables(ListOfDocumentReportActivity context) {
            mContext = context;
            activityReference = new SoftReference<>(context);
            ListOfDocumentReportActivity activity = activityReference.get();
            // Nothing is scheduled if the activity is already going away.
            if (activity == null || activity.isFinishing()) return;

            disposable.add(Observable.fromCallable(() -> {
                // Locking on the activity makes the rebuilds from init and from Save run one after
                // another, so their appends to tableHtml never interleave.
                synchronized (ListOfDocumentReportActivity.this) {
                    // While this is false, generatePDF refuses to export, so it never prints a
                    // half-built page.
                    tableReady = false;
                    htmlData = "";
                    tableHtml = "";
                    createTable(mContext);
                    tableReady = true;
                }
                // fromCallable needs a non-null result; the value itself is ignored by the
                // subscriber.
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                // Checked again after the background work, because the user may have left the
                // screen while the table was being built.
                if (activity == null || activity.isFinishing())
                    return;
                try {
                    final WebSettings settings = binding.webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setUseWideViewPort(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    // Lets the hardware back key move back through web view history before it
                    // reaches the activity.
                    binding.webView.setOnKeyListener(new backInWB());
                    binding.webView.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        }
                    });
                    // The page is loaded from the htmlData string; the base URL is what relative
                    // references in the template resolve against.
                    binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }));
        }

    }

    /**
     * Fills the asset template: a header cell for each selected column, then one body row per
     * document, then a footer. The result is substituted for the #tableContent placeholder. It
     * must run under the lock in GenerateTables, which clears tableHtml first, because every step
     * here appends to it.
     */
    private void createTable(Context mContext) {
        htmlData = convertToHtmlString(mContext, "index-temp.html");
        int rowCount = listOfDocumentReportArrayList.size();
        tableHtml = tableHtml + "<thead><tr>";
        // Columns appear in the order of the headers list, skipping unselected ones. The body and
        // footer loops use the same order, so their cells line up with the headers.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).isSelected()) {
                tableHtml = tableHtml + tableHeader(headers.get(i).getTitle());
            }
        }
        tableHtml = tableHtml + " </tr></thead><tbody>";
        tableHtml = tableHtml + "<tr>";

        grpTotal = 0;
        // totals are summed up again by getValue on every rebuild
        totalQty = 0;
        totalCost = 0;
        totalSale = 0;

        for (int i = 0; i < rowCount; i++) {
            tableHtml = tableHtml + " <tr>";
            for (int j = 0; j < headers.size(); j++) {
                if (headers.get(j).isSelected()) {
                    // isTotal columns are right-aligned, the others centred; the text is produced
                    // by getValue, which also updates the running totals.
                    tableHtml = tableHtml + tableValue(getValue(j, i), headers.get(j).isTotal());
                }
            }
            tableHtml = tableHtml + "</tr>";
        }
        // Every selected column gets exactly one footer cell. Column 0 shows "TOTAL:", and columns
        // 5 to 7 show their formatted total only if marked isTotal. For example, with columns 0, 3
        // and 6 selected and 6 marked isTotal, the footer is TOTAL:, an empty cell, then the cost
        // total.
        if (listOfDocumentReportArrayList.size() > 0) {
            tableHtml = tableHtml + "<tfoot><tr>";
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 5) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(),
                            totalQty) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 6) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalCost) + "</th>";
                } else if (headers.get(i).isSelected() && headers.get(i).isTotal() && i == 7) {
                    tableHtml = tableHtml + "<th " + numberStyle() + ">" + AppConstants.getAmountWithCurrencyFormat(totalSale) + "</th>";
                } else if (headers.get(i).isSelected() && i == 0) {
                    tableHtml = tableHtml + "<th>TOTAL:</th>";
                } else if (headers.get(i).isSelected()) {
                    tableHtml = tableHtml + "<th></th>";
                }
            }
            tableHtml = tableHtml + "</tr></tfoot>";
        }

        // If the template has no #tableContent marker, the page is left without the table.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        Log.e("htmlData", htmlData);

    }

    public String tableHeader(String data) {
        // The title is HTML-escaped, so a header such as "Cost & Sale" renders literally rather
        // than as markup.
        return "<th>" + escapeHtml(data) + "</th>";
    }

    public String tableValue(String data, boolean isTotal) {
        // For example, tableValue("12.00", true) gives <td style="text-align:right">12.00</td>.
        return "<td style=\"text-align:" +
                "" + ((isTotal) ? "right" : "center") + "\">" + escapeHtml(data) + "</td>";
    }

    private static String escapeHtml(String text) {
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        // TextUtils.htmlEncode then escapes characters such as <, > and &.
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Reads a text asset as UTF-8, line by line. Line endings are dropped, so the whole template
     * becomes one line; the string replacements in generatePDF match text within that joined
     * result.
     */
    public String convertToHtmlString(Context context, String filename) {
        StringBuilder buf = new StringBuilder();
        InputStream html = null;
        try {
            html = context.getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(html, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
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
        // The three ids are tested separately and the base class result is always returned at the
        // end, except when an Excel export is refused for having no rows.
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }
        if (id == R.id.menu_excel) {
            // Exporting an empty report shows a toast instead of creating a file.
            if (listOfDocumentReportArrayList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // AppConstants.deleteRootFolder runs before each export, and a new name is then taken
            // from getExcelFileName.
            AppConstants.deleteRootFolder(this);
            try {
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.document)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            generatePDF();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints the already-built page through an offscreen WebView. The rewrites below change
     * htmlData itself, so they remain until the next table rebuild reloads the template. On a
     * second PDF export, the placeholders are already filled.
     */
    public void generatePDF() {
        if (listOfDocumentReportArrayList.size() == 0) {
            AppConstants.showToast(getString(R.string.no_records_founds));
            return;
        }
        // Blocks export while a rebuild is running or has not finished yet.
        if (!tableReady) {
            AppConstants.showToast("Report is still loading");
            return;
        }
        WebView webView;
        try {
            webView = new WebView(ListOfDocumentReportActivity.this);

            // Shrinks the template's large font and padding and unhides the centred block, so the
            // page fits a printed sheet.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none",
                    "text-align:center;");
            // For example, this fills the marker with "Period from <start> to <end> - <store
            // name>", HTML-escaped.
            htmlData = htmlData.replace("#filter",
                    escapeHtml(strRangeDate + " - " + prefStores.getStoreName()));
            htmlData = htmlData.replace("#headerTitle", escapeHtml(title));
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setOnKeyListener(new backInWB());
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Printing starts only after the offscreen page has finished loading; the job
                    // is named with the current time in milliseconds.
                    AppConstants.createWebPrintJobfile(ListOfDocumentReportActivity.this, view, binding.Frame,
                            "" + System.currentTimeMillis(), true);
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
            webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Consumes a back key press only when the web view has history to go back to. Otherwise it
     * returns false so the key reaches the activity.
     */
    class backInWB implements View.OnKeyListener {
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
     * The order is required. The workbook and formats are created on the calling thread, cells are
     * filled on an io thread, and the file is written and closed on the main thread. An exception
     * while filling is only logged, and the workbook is still closed.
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
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            binding.progressBar.setVisibility(View.GONE);
            closeExcel();
        }));
    }

    private void initExcel(String fileName) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        // A fixed US locale keeps the workbook settings the same whatever the device locale is.
        wbSettings.setLocale(Locale.US);

        file = new File(AppConstants.getRootFile(this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The export uses a single sheet at index 0, which the next line keeps in excelSheet.
        workbook.createSheet("StockInventory List", 0);
        //fonts of the document
        excelSheet = workbook.getSheet(0);
        WritableFont font = new WritableFont(WritableFont.TIMES, 10);
        // The plain row format is right-aligned and shrinks its text to fit the cell rather than
        // wrapping it.
        writableCellFormatRow = new WritableCellFormat(font);
        try {
            writableCellFormatRow.setAlignment(jxl.format.Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont fontRed = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(fontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontGreen = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(fontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont allHeaderFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(allHeaderFont);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont allHeaderRedFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(allHeaderRedFont);

        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont allHeaderGreenFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(allHeaderGreenFont);

        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont allHeaderBlueFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(allHeaderBlueFont);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont allHeaderINFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(allHeaderINFont);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont allHeaderOUTFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(allHeaderOUTFont);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont allBoldFontRight = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Bold and right-aligned; used for the totals in the Excel sheet's last row.
        writableCellFormatRightBold = new WritableCellFormat(allBoldFontRight);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont allRightFont = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(allRightFont);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont bold = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(bold);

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
     * Fixed layout: rows 0 to 2 hold the title, period and store name, row 3 is blank, row 4 holds
     * the headers, and data starts at row 5. With three documents, data fills rows 5 to 7 and the
     * total row is 8. All eight columns are always written, whatever columns are selected for the
     * on-screen table.
     */
    private void fillExcelData() {
        //column and row names
        addLabel(excelSheet, 0, 0, "Document List", writableCellFormatBold);
        addLabel(excelSheet, 0, 1, strRangeDate, writableCellFormatBold);
        addLabel(excelSheet, 0, 2, prefStores.getStoreName(), writableCellFormatBold);
        int row = 4;
        addLabel(excelSheet, 0, row, "Date", writableCellFormatBold);
        addLabel(excelSheet, 1, row, "No.", writableCellFormatBold);
        addLabel(excelSheet, 2, row, "Comment", writableCellFormatBold);
        addLabel(excelSheet, 3, row, "Type", writableCellFormatBold);
        addLabel(excelSheet, 4, row, "Customer/Suppler", writableCellFormatBold);
        addLabel(excelSheet, 5, row, "Qty", writableCellFormatBold);
        addLabel(excelSheet, 6, row, "Cost", writableCellFormatBold);
        addLabel(excelSheet, 7, row, "Sale", writableCellFormatBold);

        // Local sums keep the Excel totals independent of the shared fields that getValue updates.
        double sumQty = 0, sumCost = 0, sumSale = 0;
        for (int i = 0; i < listOfDocumentReportArrayList.size(); i++) {
            row = row + 1;
            listOfDocumentReport item = listOfDocumentReportArrayList.get(i);
            sumQty += item.getItemQuantity();
            sumCost += item.getPurchaseAmount();
            sumSale += item.getSalesAmount();
            // Every value is written as a text label, so even quantities and amounts are stored as
            // formatted strings, not numbers.
            addLabel(excelSheet, 0, row, AppConstants.getFormattedDate(
                    item.getDocumentDateTime(), Constant.RANGE_DATE_FORMAT), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, row, item.getDocumentNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, 2, row, item.getComments(), writableCellFormatRowGreen);
            addLabel(excelSheet, 3, row, AppConstants.getDocumentType(item.getDocumentType()), writableCellFormatRowGreen);
            addLabel(excelSheet, 4, row, item.getUserName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 5, row, AppConstants.getPointAfterDigitFormat(
                    AppPref.getNumberOfDigitsAfterPointQty(), item.getItemQuantity()), writableCellFormatRight);
            addLabel(excelSheet, 6, row, AppConstants.getAmountWithCurrencyFormat(item.getPurchaseAmount()),
                    writableCellFormatRight);
            addLabel(excelSheet, 7, row, AppConstants.getAmountWithCurrencyFormat(item.getSalesAmount()),
                    writableCellFormatRight);
        }

        // The total row is summed from the rows written above, independent of the table build.
        row = row + 1;
        addLabel(excelSheet, 0, row, "TOTAL", writableCellFormatBold);
        addLabel(excelSheet, 1, row, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 2, row, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 3, row, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 4, row, "", writableCellFormatRowGreen);
        addLabel(excelSheet, 5, row,
                AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), sumQty),
                writableCellFormatRightBold);
        addLabel(excelSheet, 6, row, AppConstants.getAmountWithCurrencyFormat(sumCost), writableCellFormatRightBold);
        addLabel(excelSheet, 7, row, AppConstants.getAmountWithCurrencyFormat(sumSale), writableCellFormatRightBold);

        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Turns on autosize for each column that has at least one non-empty cell. longestStrLen only
     * serves as a flag here: -1 means every cell in the column was empty, so the column is
     * skipped.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) continue;

            int longestStrLen = -1;
            CellView cv;
            for (Cell cell : cells) {
                if (cell.getContents().length() > longestStrLen) {
                    String str = cell.getContents();
                    // Empty cells do not count toward the check, so a column that holds only the
                    // blank total-row cells is left unchanged.
                    if (str == null || str.isEmpty()) continue;
                    longestStrLen = str.trim().length();
                }
            }

            if (longestStrLen == -1) continue;

            cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }
    }

    private void addNumber(WritableSheet sheet, int column, int row,
                           double text, WritableCellFormat writableCellFormat) {
        // Writes a numeric cell; a WriteException is logged and that cell is simply not added.
        jxl.write.Number labelCF = new jxl.write.Number(column, row, text, writableCellFormat);
        try {
            sheet.addCell(labelCF);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }


    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat wcfFL) {
        // Writes a text cell with the given format; a failure is logged and the cell is skipped
        // without stopping the export.
        Label label = new Label(column, row, s, wcfFL);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat writableCellFormat,
                          Border topWithColor,
                          BorderLineStyle thin) {
        try {
            // The border is set on the format object passed in, so every other cell that shares
            // that format gets the same border.
            writableCellFormat.setBorder(topWithColor, thin);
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
     * The workbook must be written before it is closed. If writing fails, a snackbar reports it
     * and the viewer is not opened. The workbook is closed in both cases.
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
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws an IllegalArgumentException.
            Uri mPath =
                    FileProvider.getUriForFile(
                            ListOfDocumentReportActivity.this,
                            "com.zalremex.stockinventory.provider",
                            file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Grants the chosen viewer permission to read and write the shared file URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(mPath, "application/vnd.ms-excel");
            Intent in = Intent.createChooser(intent, "Open file");
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
            } else {
                startActivity(in);
            }

            // Closing follows write; after this the workbook cannot be written again, so every
            // export starts with a new initExcel.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException | WriteException e) {
            e.printStackTrace();
        }
    }

    public String numberStyle() {
        // Style for the footer's total cells: right-aligned and bold, matching the right-aligned
        // body cells above them.
        return "style=\"text-align:right;font-weight:bold;\"";
    }

}
