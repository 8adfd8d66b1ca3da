/*
 * Builds a per-store quantity report and lets the user view it, change its columns, print it as a
 * PDF or export it as an Excel sheet. init loads the rows from the database once and takes the
 * column list from the launching intent. It then starts a GenerateTables build, which fills an
 * HTML template on an io thread and loads the page into the on-screen WebView on the main thread.
 * The column dialog edits the shared headers list in place, and Save persists it and starts a
 * rebuild. generatePDF reuses the htmlData from the last build. GenerateExcel writes its own
 * two-column sheet straight from the rows through jxl.
 */
package com.zalremex.stockinventory.reports.storeWiseQty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
 * Implements OnItemOptionClickListener so the column adapter created in setAdapter reports each
 * toggle back to onItemOptionClick.
 */
public class storeWiseQtyReportActivity extends BaseActivity implements OnItemOptionClickListener {

    /**
     * Views of the activity_expense_report layout, shared by the toolbar setup, the no-data view
     * and both WebView loads.
     */
    ActivityExpenseReportBinding binding;

    /**
     * jxl workbook state, created in initExcel, filled in fillExcelData and written and closed in
     * closeExcel; the three calls must run in that order on the same export.
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatRightBold;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private WritableCellFormat writableCellFormatHeaderIN;
    private WritableCellFormat writableCellFormatHeaderOUT;
    private WritableCellFormat writableCellFormatRight;
    private WritableCellFormat writableCellFormatBold;
    /**
     * Target file of the current Excel export; closeExcel turns it into a content URI for the
     * viewer.
     */
    File file;
    OutputStream outputStream;

    AppDatabase appDatabase;

    /**
     * Rows loaded once in init; each row supplies a store name and an item quantity, and every
     * build and export reads this list.
     */
    ArrayList<storeWiseQtyReportModel> storeWiseQtyList = new ArrayList<>();

    String title = "";
    long startDate;
    long endDate;
    String strRangeDate = "";
    /**
     * Set by any toggle in the column dialog, put back by Cancel, and checked by Save to decide
     * whether to persist and rebuild.
     */
    boolean isChange = false;
    /**
     * Number of table builds started but not yet delivered; it is raised and lowered on the main
     * thread, and the PDF menu item does nothing while it is above zero.
     */
    int pendingTables = 0;
    /**
     * Running sum filled by getValue while createTable walks the rows, then read by the footer;
     * each build sets it back to zero first.
     */
    double totalItemQuantity = 0;
    private ProgressBar pgsBar;
    float textSize = 12.00f;
    public static final DateFormat REMINDER_DATE_FORMAT_ = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    double grpTotal = 0.00;
    /**
     * Lock held for a whole build, so two builds started close together cannot interleave their
     * writes to htmlData, tableHtml and the total.
     */
    private final Object tableLock = new Object();
    /**
     * htmlData holds the whole page after template substitution; tableHtml holds only the table
     * markup that createTable appends to.
     */
    String htmlData = "";
    String tableHtml = "";

    Dialog dialog;
    Stores prefStores;
    DialogColumnChooseBinding columnBinding;
    ExportreportAdapter adapter;
    /**
     * Column definitions from the intent extra "list". The position of a header is the column
     * index passed to getValue (0 store name, 1 quantity), and the selected and isTotal flags
     * control what is drawn.
     */
    List<Headers> headers;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expense_report);
    }

    @Override
    public void setToolbar() {
        // The title labels the toolbar and later replaces #headerTitle in the printed page.
        title = getIntent().getStringExtra("title");
        // Any exception from the action bar setup is printed and ignored, so the no-data image,
        // store name and navigation listener below are still set up.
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
        // Colour 0 is fully transparent, so the layout behind the WebView shows through.
        binding.webView.setBackgroundColor(0);

        prefStores = AppPref.getCurrentStore();
        binding.txtStoreName.setText(prefStores.getStoreName());

        // The toolbar arrow goes through onBackPressed, so it follows the same ad-then-finish path
        // as the system back key.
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
        // finish runs only when MainActivity.BackPressedAd calls BackScreen, so closing the screen
        // is left to that flow.
        MainActivity.BackPressedAd(this, new adBackScreenListener() {
            @Override
            public void BackScreen() {
                finish();
            }
        });
    }

    @Override
    public void init() {
        // One Dialog is created per activity and reused; openDialog replaces its content each time
        // it is opened.
        dialog = new Dialog(this);
        headers = getIntent().getParcelableArrayListExtra("list");

        appDatabase = AppDatabase.getAppDatabase(this);

        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        // The query takes no store or date arguments, so startDate and endDate do not narrow these
        // rows. It runs on the thread that calls init.
        storeWiseQtyList.addAll(appDatabase.expensDao().getStoreWiseQtyReport());

        // A build starts only when rows exist. With an empty list htmlData stays empty and the
        // no-data view below is shown.
        if (storeWiseQtyList.size() > 0) {
            new GenerateTables(this);
        }

        binding.nodata.nodata.setVisibility(storeWiseQtyList.size() > 0 ? View.GONE : View.VISIBLE);
        strRangeDate = "";
        // The date and store filter rows are hidden because this report is not filtered by either.
        binding.dateLayout.setVisibility(View.GONE);
        binding.storeLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates a new binding each time, shows the dialog, then attaches a fresh adapter over the
     * shared headers list. It also keeps a snapshot so Cancel can undo toggles made during this
     * opening.
     */
    private void openDialog() {
        columnBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_column_choose, null, false);
        dialog.setContentView(columnBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        setAdapter();
        // The snapshot is taken per opening, so Cancel only undoes toggles made since the dialog
        // was last shown.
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
        // Save persists and rebuilds only when isChange is true. For example, if column 1 is
        // switched off and then on again, isChange is still true and the table is rebuilt with the
        // same columns.
        columnBinding.btnSave.setOnClickListener(view -> {
            dialog.dismiss();
            if (isChange) {
                AppPref.setStoreWiseQty(headers);
                if (storeWiseQtyList.size() > 0) {
                    new GenerateTables(this);
                }
            }
        });
    }

    /**
     * A new adapter is created per opening because columnBinding, and with it the RecyclerView, is
     * replaced each time.
     */
    private void setAdapter() {
        columnBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        columnBinding.recyclerList.setHasFixedSize(false);
        adapter = new ExportreportAdapter(this, headers, this);
        columnBinding.recyclerList.setAdapter(adapter);
    }

    /**
     * The toggle changes the shared headers list immediately; Cancel restores the selection the
     * dialog opened with. Save only decides whether the change is persisted and the table rebuilt.
     */
    @Override
    public void onItemOptionClick(final int pos) {
        if (headers.get(pos).isSelected()) {
            headers.get(pos).setSelected(false);
        } else {
            headers.get(pos).setSelected(true);
        }
        isChange = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * A zero timestamp gives an empty string rather than a formatted epoch date; any other value
     * is formatted with the format that is passed in.
     */
    public static String getFormattedDate(long dateInMillis, DateFormat REMINDER_DATE_FORMAT) {
        if (dateInMillis == 0)
            return "";
        return REMINDER_DATE_FORMAT.format(new Date(dateInMillis));
    }

    /**
     * lineNumber is the column index and position the row index. A position at or past the end of
     * the list asks for the footer value of that column instead of a row value.
     */
    public String getValue(final int lineNumber, final int position) {
        if (position < storeWiseQtyList.size()) {
            if (lineNumber == 0) {
                return (storeWiseQtyList.get(position).getStoreName());
            } else if (lineNumber == 1) {
                // The total only grows when the quantity column is selected, because createTable
                // calls getValue only for selected headers. The Excel TOTAL sums the rows itself.
                totalItemQuantity += storeWiseQtyList.get(position).getItemQuantity();
                return AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), storeWiseQtyList.get(position).getItemQuantity());
            } else {
                return "";
            }
        } else {
            // Footer branch. createTable never calls getValue with position at or past the list
            // size; it writes its own footer.
            if (lineNumber == 0) {
                return "";
            } else if (lineNumber == 1) {
                // Plain double concatenation, so a sum of 3 and 4.5 gives "7.5" and a sum of 7
                // gives "7.0", without the digit setting used for rows.
                return totalItemQuantity + "";
            } else {
                return "";
            }
        }
    }

    /**
     * Runs on the io thread inside GenerateTables under tableLock. It loads the template, appends
     * a header row of the selected titles, one body row per store and a footer, then swaps the
     * result into #tableContent.
     */
    private void createTable(Context mContext) {
        htmlData = convertToHtmlString(mContext, "index-temp.html");

        int l = storeWiseQtyList.size();

        // Appends rather than assigns, so it relies on the caller having cleared tableHtml just
        // before.
        tableHtml += "<thead><tr>";
        for (int k = 0; k < headers.size(); k++) {
            if (headers.get(k).isSelected()) {
                tableHtml += tableHeader(headers.get(k).getTitle());
            }
        }
        tableHtml += " </tr></thead><tbody>";

        for (int j = 0; j < l; j++) {
            tableHtml += " <tr>";
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected()) {
                    // Columns flagged isTotal are right-aligned; all others are centred by
                    // tableValue.
                    tableHtml += tableValue(getValue(i, j), headers.get(i).isTotal());
                }
            }
            tableHtml += "</tr>";
        }

        // The footer is written after the body loop because totalItemQuantity is only complete
        // once every row has gone through getValue.
        if (storeWiseQtyList.size() > 0) {
            tableHtml += "<tfoot><tr>";
            for (int i = 0; i < headers.size(); i++) {
                // For example, with rows of 3 and 4.5, two digits after the point and the quantity
                // column selected, this cell shows 7.50 formatted by AppConstants.
                if (headers.get(i).isSelected() && headers.get(i).isTotal) {
                    tableHtml += "<th " + numberStyle() + ">" + AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), totalItemQuantity) + "</th>";
                } else if (headers.get(i).isSelected() && i == 0) {
                    tableHtml += "<th>TOTAL:</th>";
                } else if (headers.get(i).isSelected()) {
                    tableHtml += "<th></th>";
                }
            }
            tableHtml += "</tr></tfoot>";
        }
        // If the template has no #tableContent marker, htmlData remains the bare template.
        htmlData = htmlData.replace("#tableContent", tableHtml);
        // The whole page is logged at error level under the tag htmlData on every build.
        Log.e("htmlData", htmlData);
    }

    public String tableHeader(String d) {
        return "<th>" + d + "</th>";
    }

    public String tableValue(String d, boolean isNumber) {
        // For example, tableValue("5", true) returns <td style="text-align:right">5</td>, and with
        // false the cell is centred.
        return "<td style=\"text-align:" + ((isNumber) ? "right" : "center") + "\">" + d + "</td>";
    }

    /**
     * Reads an asset file as UTF-8 text. readLine drops line terminators and the lines are joined
     * with nothing between them, so "a" and "b" on two lines become "ab". Every later replace
     * therefore matches against this joined text.
     */
    public String convertToHtmlString(Context context, String fileName) {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = context.getAssets().open(fileName);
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
        int id = item.getItemId();
        // The settings item opens the column dialog only when it is not already showing, so a
        // second tap cannot stack a new layout on the open one.
        if (id == R.id.menu_settings) {
            if (!dialog.isShowing()) {
                openDialog();
            }
        }
        if (id == R.id.menu_excel) {
            if (storeWiseQtyList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // AppConstants.deleteRootFolder is called before the new workbook file is created.
            AppConstants.deleteRootFolder(this);
            try {
                // The file name is built by AppConstants from the report name "Store Wise
                // Quantity".
                GenerateExcel(AppConstants.getExcelFileName("Store Wise Quantity"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id == R.id.menu_pdf) {
            if (storeWiseQtyList.size() == 0) {
                AppConstants.showToast(getString(R.string.no_records_founds));
                return false;
            }
            // The PDF waits until the table build has finished.
            if (pendingTables > 0) {
                return false;
            }
            generatePDF();
        }
        // Every item still reaches the superclass handler, including the three handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This reads htmlData as left by the last GenerateTables run; the menu does not call it with
     * an empty list or while the table is still being built. The replacements edit htmlData in
     * place, so a second call finds nothing left to replace and produces the same page.
     */
    public void generatePDF() {
        try {
            // An off-screen WebView used only for printing; the report on screen is left as it is.
            WebView mWebView = new WebView(this);
            // These replacements shrink fonts and padding for print, reveal an element the
            // template hides, clear the #filter marker and fill in the title.
            htmlData = htmlData.replace("font-size: 35px;", "font-size: 12px;");
            htmlData = htmlData.replace("padding: 10px 20px 10px 20px;", "padding: 5px 10px 5px 10px;");
            htmlData = htmlData.replace("text-align:center;display:none", "text-align:center;");
            htmlData = htmlData.replace("#filter", "");
            htmlData = htmlData.replace("#headerTitle", title);

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.setOnKeyListener(new backInWB());
            mWebView.setWebViewClient(new WebViewClient() {

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Once the page has loaded, AppConstants creates the print job from this view,
                    // using binding.Frame and the current time in milliseconds as the name.
                    AppConstants.createWebPrintJobfile(storeWiseQtyReportActivity.this, view, binding.Frame, System.currentTimeMillis() + "", true);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
            mWebView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back-key handler for both WebViews. Back moves through WebView history when there is any;
     * otherwise it returns false so the activity handles the key.
     */
    class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down event is checked; the key-up event always falls through and
            // returns false.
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
     * Shows the progress bar and creates the workbook on the calling thread, fills the cells on an
     * io thread, then hides the bar and writes the file on the main thread. The Boolean emitted by
     * the callable is ignored.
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
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    binding.progressBar.setVisibility(View.GONE);
                    closeExcel();
                }));
    }

    /**
     * Creates the workbook with US locale settings in the AppConstants root folder, adds sheet 0
     * and builds the cell formats used by fillExcelData.
     */
    private void initExcel(String fileName) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);

        file = new File(AppConstants.getRootFile(this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }

        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);

        // Every font in this method is Times 10 pt; the formats differ only in bold, colour, wrap
        // and right alignment.
        WritableFont arial10ptNo = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(arial10ptNo);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10Red = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(arial10Red);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10Green = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowGreen = new WritableCellFormat(arial10Green);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10H = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(arial10H);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10BoldRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRightBold = new WritableCellFormat(arial10BoldRight);
        try {
            writableCellFormatRightBold.setWrap(true);
            writableCellFormatRightBold.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont arial10HRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(arial10HRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10HGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(arial10HGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10HBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(arial10HBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont arial10HGreenIN = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(arial10HGreenIN);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10HRedOUT = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(arial10HRedOUT);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont arial10numberRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRight = new WritableCellFormat(arial10numberRight);
        try {
            writableCellFormatRight.setWrap(true);
            writableCellFormatRight.setAlignment(Alignment.RIGHT);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont arial10B = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatBold = new WritableCellFormat(arial10B);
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
     * Lays out the title in row 0, leaves row 1 empty, writes the headers in row 2 and one row per
     * store from row 3. With two stores the data goes in rows 3 and 4 and TOTAL in row 5. Both
     * columns are always written, whatever columns are selected in the dialog.
     */
    private void fillExcelData() {

        int currentRow = 0;

        addLabel(excelSheet, 0, currentRow, "Store Wise Quantity", writableCellFormatBold);
        currentRow = currentRow + 2;
        addLabel(excelSheet, 0, currentRow, "Store Name", writableCellFormatBold);
        addLabel(excelSheet, 1, currentRow, "Qty", writableCellFormatBold);
        currentRow++;
        double excelTotal = 0;

        for (int i = 0; i < storeWiseQtyList.size(); i++) {
            storeWiseQtyReportModel model = storeWiseQtyList.get(i);
            excelTotal += model.getItemQuantity();

            addLabel(excelSheet, 0, currentRow, model.getStoreName(), writableCellFormatRowGreen);
            addLabel(excelSheet, 1, currentRow, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), model.getItemQuantity()), writableCellFormatRight);
            currentRow++;
        }

        addLabel(excelSheet, 0, currentRow, "TOTAL", writableCellFormatBold);
        // The total is summed from the rows written above, independent of the table build.
        addLabel(excelSheet, 1, currentRow, AppConstants.getPointAfterDigitFormat(AppPref.getNumberOfDigitsAfterPointQty(), excelTotal), writableCellFormatRightBold);

        // Runs after every cell is added, so the column widths reflect the final contents.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * maxColumnWidth only records whether a column has any non-blank text. Columns with such text
     * are set to autosize; a column holding only empty or blank strings is left at its default
     * width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int col = 0; col < sheet.getColumns(); col++) {
            int maxColumnWidth = -1; // the max length of a content in this column
            Cell[] cells = sheet.getColumn(col);
            if (cells.length == 0)
                continue; // empty column
            for (Cell cell : cells) {
                // Compares the untrimmed length first, so a cell can be skipped only when it is no
                // longer than the longest trimmed text already seen.
                if (cell.getContents().length() > maxColumnWidth) {
                    String content = cell.getContents();
                    if (content == null || content.isEmpty())
                        continue;
                    int contentLength = content.trim().length();
                    if (contentLength > maxColumnWidth) {
                        maxColumnWidth = contentLength;
                    }
                }
            }
            if (maxColumnWidth == -1)
                continue;
            CellView cv = sheet.getColumnView(col);
            cv.setAutosize(true);
            sheet.setColumnView(col, cv);
        }
    }


    /**
     * Writes a numeric cell; an error from addCell is printed and the cell is simply missing.
     */
    private void addNumber(WritableSheet sheet, int column, int row,
                           double integer, WritableCellFormat format) {
        jxl.write.Number number = new jxl.write.Number(column, row, integer, format);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a text cell; an error from addCell is printed and that cell is left empty.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat format) {
        Label label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on the shared format object itself, so every cell that uses that format
     * gets the same border.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s,
                          WritableCellFormat format, Border border, BorderLineStyle lineStyle) {
        try {
            format.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the workbook, then shows a snackbar if writing failed or otherwise opens the file
     * through a chooser. The workbook is closed in both cases, after write, as jxl expects.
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
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws and the IOException catch below does not handle it.
                Uri pdfUri = FileProvider.getUriForFile(this, "com.zalremex.stockinventory.provider", file);
                Intent intentExcel = new Intent(Intent.ACTION_VIEW);
                intentExcel.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intentExcel.setDataAndType(pdfUri, "application/vnd.ms-excel");
                startActivity(Intent.createChooser(intentExcel, "Open file"));
            }
            // Closing follows the write, and also follows the failed write, so the file handle is
            // released on both paths.
            workbook.close();
            if (outputStream != null)
                outputStream.close();
        } catch (IOException | WriteException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Style for the footer total cell: right-aligned and bold, to line up with the right-aligned
     * number column.
     */
    public String numberStyle() {
        return "style=\"text-align:right;font-weight:bold;\"";
    }

    /**
     * Constructing this object starts the work; no reference to it is kept. Because the rows come
     * from the io thread, htmlData, tableHtml and totalItemQuantity are reset on that thread, under
     * a lock, right before each build, so overlapping builds run one after the other.
     */
    private class GenerateTables {
        /**
         * The context is used by createTable to open the asset template.
         */
        private final Context mContext;
        private final SoftReference<storeWiseQtyReportActivity> activityReference;

        GenerateTables(storeWiseQtyReportActivity context) {
            this.mContext = context;
            activityReference = new SoftReference<>(context);
            // The activity is still strongly held through the constructor parameter, so get
            // returns it here; the check that matters is isFinishing.
            final storeWiseQtyReportActivity activity = activityReference.get();

            if (activity != null && !activity.isFinishing()) {

                // Raised on the calling thread before the work starts, so the PDF menu sees a
                // build in progress at once.
                pendingTables++;
                disposable.add(Observable.fromCallable(() -> {
                    synchronized (tableLock) {
                        htmlData = "";
                        tableHtml = "";
                        totalItemQuantity = 0;
                        createTable(mContext);
                    }
                    return false;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            // Lowered before the isFinishing check, so the count drops back even
                            // when the activity is closing.
                            pendingTables--;
                            if (activity != null && !activity.isFinishing()) {
                                try {
                                    // The WebView settings and client are applied again on each
                                    // delivered build, then the new htmlData replaces whatever
                                    // page was shown.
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
                                    // Loads the freshly built page into the on-screen WebView with
                                    // UTF-8 encoding, matching how the template was read.
                                    binding.webView.loadDataWithBaseURL("file:////data/user/0/com.exmple.invoicemaker/", htmlData, "text/html", "UTF-8", null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
            }
        }
    }
}
