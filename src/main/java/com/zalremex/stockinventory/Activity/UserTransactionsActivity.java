/*
 * Shows the transactions a user recorded in the current store, with invoiced, paid and pending
 * totals, and exports them to an .xls sheet. init reads the user from the intent and the store
 * from preferences, then getData loads the list on an IO thread and builds the RecyclerView and
 * the totals on the main thread. Tapping a row opens a detail screen, and a returned document
 * replaces the entry with the same id before the totals are recomputed. The Excel menu item runs
 * initExcel on the main thread, fillExcelData on an IO thread and closeExcel back on the main
 * thread, sharing the workbook, sheet, cell formats and file through fields.
 */
package com.zalremex.stockinventory.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalremex.stockinventory.Adapter.DocumentListAdapter;
import com.zalremex.stockinventory.CallbackListener.OnItemClickBackListener;
import com.zalremex.stockinventory.R;
import com.zalremex.stockinventory.Utility.AllDialog;
import com.zalremex.stockinventory.Utility.AppConstants;
import com.zalremex.stockinventory.Utility.AppPref;
import com.zalremex.stockinventory.Utility.Constant;
import com.zalremex.stockinventory.database.roomDatabase.Stores;
import com.zalremex.stockinventory.database.roomDatabase.User;
import com.zalremex.stockinventory.databinding.ActivityUserTransactionsBinding;
import com.zalremex.stockinventory.model.DocumentCombine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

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

public class UserTransactionsActivity extends BaseActivity {
    ActivityUserTransactionsBinding binding;
    /**
     * Backs the adapter directly, so replacing an element here and notifying the adapter is enough
     * to refresh a row.
     */
    List<DocumentCombine> userTransactionList = new ArrayList<>();
    DocumentListAdapter adapter;
    User mUser;
    Stores stores;
    /**
     * Set to true when a document returned from the detail screen replaced an entry in the list.
     */
    boolean isUpdateQuantity = false;
    /**
     * Created in initExcel, filled in fillExcelData and written in closeExcel; the three must run
     * in that order for the same export.
     */
    private WritableSheet excelSheet;
    private WritableCellFormat writableCellFormatRow, writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderRed, writableCellFormatHeaderGreen, writableCellFormatRowRed, writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderBlue, writableCellFormatHeaderIN, writableCellFormatHeaderOUT;
    private WritableWorkbook workbook;
    /**
     * The export target, kept so closeExcel can build a content URI for the same file that
     * initExcel created.
     */
    File file;
    OutputStream outputStream;
    int actionType = 0;
    int type = 1;
    Uri uri;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_transactions);
    }

    @Override
    public void setToolbar() {
        setToolbarData(true, getString(R.string.view_transaction), binding.toolbar);
        // Prepares the empty-state image and text; setRecyclerView decides whether that view is
        // shown.
        Glide.with(mContext).load(R.drawable.nodata_goods).into(binding.nodata.imgNodata);
        binding.nodata.txtxDescription.setText(getString(R.string.add_your_goods));
    }

    @Override
    public void setViewListener() {

    }

    @Override
    public void init() {
        // Both the user and the store must be non-null before getData runs, because the query
        // reads their ids.
        mUser = getIntent().getParcelableExtra("User");
        stores = AppPref.getCurrentStore();
        getData();
    }

    public void getData() {
        // The query runs inside the progress dialog's callback, so the dialog is up before loading
        // starts and is dismissed only when the result reaches the main thread.
        AllDialog.DataListProgressDialog(mContext, () -> {
            disposable.add(Observable.fromCallable(() -> {
                userTransactionList.clear();
                // The list reference is replaced by the DAO result, which is why the adapter is
                // created after loading rather than before.
                userTransactionList = database.userDao().getUserTransactions(mUser.getUserId(), stores.getStoreId());
                // The returned value carries no data; it only signals that the list field is
                // ready.
                return false;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        AllDialog.dismissDialog();
                        // The adapter must exist before updateInvoiced, and both use the freshly
                        // loaded list.
                        setRecyclerView();
                        updateInvoiced();
                    }));

        });


    }

    public void setRecyclerView() {

        binding.rvUserTransactions.setHasFixedSize(true);
        binding.rvUserTransactions.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter is built on every load and given the current list; the int argument
        // selects its display mode.
        adapter = new DocumentListAdapter(getApplicationContext(), userTransactionList, 1, new OnItemClickBackListener() {
            @Override
            public void onItemClicked(int itemId, int position) {

                DocumentCombine combine = userTransactionList.get(position);
                Intent intent = new Intent(UserTransactionsActivity.this, CommonTransactionListActivity.class);
                intent.putExtra("DocumentCombine", combine);
                // The detail screen hands back the edited document only on RESULT_OK; any other
                // result leaves the list untouched.
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        DocumentCombine parcelableExtra = result.getData().getParcelableExtra("DocumentCombine");
                        // Finds the first entry whose document id equals the returned one, or -1;
                        // for ids [A, B, C] and a returned B this gives 1.
                        int orElse = IntStream.range(0, userTransactionList.size())
                                .filter(i -> userTransactionList.get(i).getDocumentId().equals(parcelableExtra.getDocumentId()))
                                .findFirst()
                                .orElse(-1);
                        if (orElse != -1) {
                            userTransactionList.set(orElse, parcelableExtra);
                            adapter.notifyItemChanged(orElse);
                            isUpdateQuantity = true;
                        }
                        // Totals are recomputed even when no matching id was found, so they always
                        // reflect the current list.
                        updateInvoiced();
                    }
                });

            }

            @Override
            public void onItemLongClicked(View view, int position) {

            }
        });
        binding.rvUserTransactions.setAdapter(adapter);
        // The empty-state view is shown only when the query returned no transactions.
        binding.nodata.nodata.setVisibility(userTransactionList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Only document types 1 and 2 count; other types add 0 to every total.
     */
    public void updateInvoiced() {
        // Example: type 1 for 100 and paid, type 2 for 50 and unpaid, type 3 for 30 gives invoiced
        // 150.
        double invoiced = userTransactionList.stream().mapToDouble(value -> (value.getDocumentType() == 1 || value.getDocumentType() == 2) ? value.getAmount() : 0.0).sum();
        binding.txtInvoiced.setText(AppConstants.getAmountWithCurrencyFormat(invoiced));

        // With the same three documents, paid is 100, since only the paid type 1 document counts.
        double paid = userTransactionList.stream().mapToDouble(value -> ((value.getDocumentType() == 1 || value.getDocumentType() == 2) && value.isPaid) ? value.getAmount() : 0.0).sum();
        binding.txtPaid.setText(AppConstants.getAmountWithCurrencyFormat(paid));

        double pending = invoiced - paid;
        // Pending is then 150 − 100 = 50; a pending of −1 or less is displayed as 0, while values
        // between −1 and 0 are shown as they are.
        binding.txtDuePending.setText(AppConstants.getAmountWithCurrencyFormat(pending <= -1 ? 0.0 : pending));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.generate_transaction, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_excel) {

            // An empty list shows a toast and returns false without creating any file.
            if (userTransactionList.size() == 0) {
                AppConstants.showToast("Not Found View Transaction");
                return false;
            }

            // Runs before the file is created, and the new file is then placed under
            // AppConstants.getRootFile.
            AppConstants.deleteRootFolder(mContext);

            try {
                // Exceptions from setting up the export are only printed, so the menu call still
                // falls through to the superclass.
                GenerateExcel(AppConstants.getExcelFileName(getString(R.string.view_transaction)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);

    }

    private void GenerateExcel(final String fileRename) {
        // The progress bar stays visible from here until closeExcel is called on the main thread.
        binding.progressBar.setVisibility(View.VISIBLE);

        // Runs on the calling (main) thread, so the workbook and formats exist before the
        // background fill starts.
        initExcel(fileRename);


        disposable.add(Observable.fromCallable(() -> {
            try {
                // Errors while filling are caught here, so the subscriber still hides the progress
                // bar and calls closeExcel.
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
                }));
    }

    private void initExcel(String fileName) {
        WorkbookSettings wbSettings = new WorkbookSettings();
        // Locale.US fixes how the workbook settings format values, independent of the device
        // locale.
        wbSettings.setLocale(Locale.US);

        file = new File(AppConstants.getRootFile(this), fileName);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All data goes into this single sheet at index 0, which excelSheet then refers to.
        workbook.createSheet("StockInventory List", 0);
        excelSheet = workbook.getSheet(0);
        WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);

        // Right-aligned and shrink-to-fit; fillExcelData uses it for the quantity, amount and paid
        // columns.
        writableCellFormatRow = new WritableCellFormat(headerFont);
        try {
            writableCellFormatRow.setAlignment(Alignment.RIGHT);
            writableCellFormatRow.setShrinkToFit(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatRowRed = new WritableCellFormat(headerFontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // fillExcelData uses this wrapped format for the text columns: type, state, number, date,
        // comment and store.
        writableCellFormatRowGreen = new WritableCellFormat(headerFontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        // Wrapped, non-bold format used for every header cell in row 0.
        writableCellFormatHeader = new WritableCellFormat(headerFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontHeaderr = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderRed = new WritableCellFormat(headerFontHeaderr);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontHeaderg = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeaderGreen = new WritableCellFormat(headerFontHeaderg);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontHeaderb = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(headerFontHeaderb);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }


        WritableFont headerFontHeaderg1 = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderIN = new WritableCellFormat(headerFontHeaderg1);
        try {
            writableCellFormatHeaderIN.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont headerFontHeaderr1 = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
                UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderOUT = new WritableCellFormat(headerFontHeaderr1);
        try {
            writableCellFormatHeaderOUT.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // This CellView is a local object and is never applied to a column of the sheet.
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
        // addLabel's third argument is the column and its fourth the row, so y walks across
        // columns and x down rows.
        int y = 0, x = 0;
        //Row0
        addLabel(excelSheet, y++, x, "Type", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "State", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "No.", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Date", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Comment", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Store", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Q-ty", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Amount", writableCellFormatHeader);
        addLabel(excelSheet, y++, x, "Paid", writableCellFormatHeader);
        // Header cells occupy row 0, columns 0 to 8; transactions start on row 1.
        x++;

        //Row > 0
        for (int i = 0; i < userTransactionList.size(); i++) {
            // Each transaction resets to column 0 and fills the same nine columns on its own row,
            // so the first transaction is on row 1 and the third on row 3.
            y = 0;
            DocumentCombine combine = userTransactionList.get(i);
            // Document type 2 is labelled outgoing; every other type, including 1, is labelled
            // incoming.
            addLabel(excelSheet, y++, x, (combine.getDocumentType() == 2) ? "outgoing" : "incoming", writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, combine.isPaid() ? "Paid" : "Unpaid", writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, combine.getDocumentNumber(), writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, AppConstants.getFormattedDate(combine.getDocumentDateTime(), Constant.RANGE_DATE_FORMAT), writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, combine.getComments(), writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, combine.getStoreName(), writableCellFormatRowGreen);
            addLabel(excelSheet, y++, x, String.valueOf(combine.getItemQuantity()), writableCellFormatRow);
            addLabel(excelSheet, y++, x, AppConstants.getAmountWithCurrencyFormat(combine.getAmount()), writableCellFormatRow);
            // The Paid column repeats the amount for a paid document and shows a formatted 0
            // otherwise.
            addLabel(excelSheet, y++, x, AppConstants.getAmountWithCurrencyFormat(combine.isPaid() ? combine.getAmount() : 0), writableCellFormatRow);
            x++;


        }

        // Runs after all rows exist, since column widths depend on the cells already added.
        sheetAutoFitColumns(excelSheet);
    }

    private void sheetAutoFitColumns(WritableSheet sheet) {
        // Visits every column that the sheet reports.
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;
            // Stays −1 only when every cell in the column has empty contents; such a column keeps
            // its current view.
            int longestStrLen = -1;

            for (int j = 0; j < cells.length; j++) {
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().trim().length();
                }
            }
            if (longestStrLen == -1)
                continue;

            // The column view is read, switched to autosize and written back, so other settings of
            // that view are kept.
            CellView cv = sheet.getColumnView(i);
            cv.setAutosize(true);
            sheet.setColumnView(i, cv);
        }

    }

    /**
     * Same argument order as addLabel: column first, then row. A failed add is only printed.
     */
    private void addNumber(WritableSheet sheet, int x, int y, double value, WritableCellFormat writableCellFormat) {
        jxl.write.Number number = null;
        number = new jxl.write.Number(x, y, value, writableCellFormat);
        try {
            sheet.addCell(number);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Label takes column then row, so y is the column and x is the row here; a cell that cannot be
     * added is skipped after printing the error.
     */
    private void addLabel(WritableSheet sheet, int y, int x, String s, WritableCellFormat writableCellFormat) {
        Label label;
        label = new Label(y, x, s, writableCellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int y, int x, String s, WritableCellFormat writableCellFormat, Border border,
                          BorderLineStyle lineStyle) {
        Label label;
        try {
            // The border is set on the passed format object itself, so every cell sharing that
            // format gets the same border.
            writableCellFormat.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        label = new Label(y, x, s, writableCellFormat);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void closeExcel() {
        // Tracks whether workbook.write succeeded; the closing steps below run either way.
        boolean written = true;
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }

        try {
            // The workbook is closed before the chooser starts. A failure here is only logged.
            workbook.close();
            if (outputStream != null) {
                outputStream.close();
            }
            // A failed write shows failed_to_export and nothing is opened.
            if (!written) {
                AppConstants.showSnackBar(this, getString(R.string.failed_to_export));
                return;
            }
            // The authority string has to match a FileProvider declared for the app, or
            // getUriForFile throws.
            Uri uriss = FileProvider.getUriForFile(mContext,
                    "com.zalremex.stockinventory.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read and write grants apply to the content URI for whichever app the user picks
            // from the chooser.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(uriss, "application/vnd.ms-excel");
            // The chooser lets the user pick any app that handles the .xls MIME type set above.
            startActivity(Intent.createChooser(intent, "Open file"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }
}
